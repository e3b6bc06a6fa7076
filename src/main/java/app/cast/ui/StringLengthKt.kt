package app.cast.ui

/**
 *  Extension method to check if a string is longer than 6 characters.
 */
fun String?.isLongerThanSix(): Boolean {
    // Null, empty and up to six characters give false, while "abcdefg" (7) gives true.
    return !this.isNullOrEmpty() && this.length > 6
}
