package media

/**
 * One media file from MediaStore (the pickers fill it), or a stream from the browser (title, url
 * and thumbnailUrl). The screens read it as title, path, uri, size and date.
 */
data class MediaItem(
    val id: Long = 0L,
    val displayName: String = "",
    val filePath: String = "",
    val contentUri: String = "",
    val durationDisplayable: String = "",
    val durationMillis: Long = 0L,
    val lastModified: Long = 0L,
    val lastModifiedDisplayable: String = "",
    val fileSize: Long = 0L,
    val fileSizeDisplayable: String = "",
    val mediaFolderPath: String = "",
    val bucketKey: String = "",
    val bucketName: String = "",
    var mimeType: String = "",
    val title: String = displayName,
    val url: String = filePath,
    val thumbnailUrl: String = contentUri,
) {
    /** What the local server serves: the file path, or the prefixed stream URL. */
    val path: String get() = url
    val uri: String get() = contentUri
    val size: String get() = fileSizeDisplayable
    val date: String get() = lastModifiedDisplayable
    val name: String get() = title
    val folder: String get() = bucketKey
    val duration: String get() = durationDisplayable
    /** Audio pickers keep the album art URI in mediaFolderPath. */
    val albumArtUri: String get() = mediaFolderPath
}
