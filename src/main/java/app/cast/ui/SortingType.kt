package app.cast.ui

/**
 * Sort orders of the media picker; the name is stored in prefs under "sortingType".
 */
enum class SortingType {
    Date, DateDesc, Name, NameDesc, Size, SizeDesc
}
