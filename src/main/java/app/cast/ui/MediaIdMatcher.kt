/*
 * A predicate that matches any MediaItem whose url equals the given item's url.
 */
package app.cast.ui

import media.MediaItem

class MediaIdMatcher(private val item: MediaItem) : (MediaItem) -> Boolean {
    override fun invoke(other: MediaItem): Boolean = other.url == item.url
}
