package media

/**
 * One folder of the media picker: its key (bucket, or "AllItemsPath"), title, cover image and
 * items.
 */
data class CastMediaPayload(
    val imageFolderPath: String,
    val key: String,
    val title: String,
    val mediaItem: List<MediaItem>
)
