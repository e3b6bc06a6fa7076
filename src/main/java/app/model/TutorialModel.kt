/*
 * Immutable data record of title, description and image as Int values.
 */
package app.model

data class TutorialModel(
    val title: Int,
    val description: Int,
    val image: Int
)
