package app.model

/**
 * Language entry with display names, an Int flag and a key string.
 */
data class LanguageModel(
    val name: String,
    val subName: String,
    val flag: Int,
    val language_key: String
)
