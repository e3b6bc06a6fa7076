package app.cast.ui

import media.MediaItem

class MediaComparator(private val order: SortingType) : (MediaItem, MediaItem) -> Int {
    /**
     * Desc orders compare like Asc and then negate. For example, sizes 5 and 9 give a negative
     * result for Size and a positive one for SizeDesc.
     */
    override fun invoke(item1: MediaItem, item2: MediaItem): Int = when (order) {
        SortingType.Name,
        SortingType.NameDesc -> item1.title.compareTo(item2.title)

        SortingType.Size,
        SortingType.SizeDesc -> item1.fileSize.compareTo(item2.fileSize)

        SortingType.Date,
        SortingType.DateDesc -> item1.lastModified.compareTo(item2.lastModified)
    }.run {
        // Direction depends on the enum name containing "Desc", so renaming a constant can flip
        // its order.
        if (order.name.contains("Desc")) unaryMinus() else this
    }
}
