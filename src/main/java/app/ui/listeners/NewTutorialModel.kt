package app.ui.listeners

/**
 * Only the two-argument constructor is public, so callers never choose the image.
 */
data class NewTutorialModel private constructor(
    val animationId: Int,
    val description: Int,
    val image: Int
) {
    // Every tutorial page uses the same image resource.
    constructor(animationId: Int, description: Int) : this(animationId, description, 2131231961)
}
