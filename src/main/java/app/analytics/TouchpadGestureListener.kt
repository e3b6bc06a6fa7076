package app.analytics

/** What a swipe or tap on a remote's touch pad means; SwipeTouchListener reports each gesture here. */
interface TouchpadGestureListener {
    fun onSingleTap()

    fun onSwipeBottom()

    fun onSwipeLeft()

    fun onSwipeTop()

    fun onSwipeRight()
}
