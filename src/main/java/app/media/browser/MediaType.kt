package app.media.browser

/**
 * The kinds of media the app casts; the name travels in intents (CastMediaActivity valueOf).
 */
enum class MediaType {
    Image, Video, Audio
}
