/*
 * Immutable data record of a flag Int, two names and a language key.
 */
package app.model

data class LanguageModel(
    val flag: Int,
    val name: String,
    val subName: String,
    val languageKey: String
)
