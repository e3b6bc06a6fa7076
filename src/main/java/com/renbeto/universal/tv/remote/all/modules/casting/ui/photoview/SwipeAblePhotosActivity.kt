/*
 * Shows the media items in the shared companion list as swipeable pages, starting at the position
 * passed in the intent. The list has to be assigned before the screen opens, because onCreate
 * reads it directly. onCreate inflates the layout and checks that both required child views exist
 * before building the binding. It then reads the start position and finishes the screen when the
 * list is empty or the position is out of range. Finally it hands the list to the adapter and
 * moves the pager to that position.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.photoview

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.media.browser.MediaThumbAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySwipeAblePhotosBinding
import gallery.SwipePhotoClickListener
import media.MediaItem

@AndroidEntryPoint
class SwipeAblePhotosActivity : Hilt_SwipeAblePhotosActivity() {

    companion object {
        /**
         * Shared by every instance and read only in onCreate, so callers set it before starting
         * the screen; an empty list makes onCreate call finish.
         */
        var mediaItems = emptyList<MediaItem>()
    }

    lateinit var binding: ActivitySwipeAblePhotosBinding
    /**
     * Index of the first page to show, read from the "photo_pos" extra; it stays 0 when the intent
     * carries no extras.
     */
    var currentPosition = 0
    val photoAdapter: MediaThumbAdapter by lazy {
        MediaThumbAdapter(onMediaClick = {})
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "OfflineImageViewScreen"

        window.decorView
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131624002, null, false)
        // Look up the required child views; a missing one is reported by its resource name
        var missingId = 2131428383
        val pager = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as ViewPager2?
        val layout = if (pager != null) {
            // Reassigned only once the pager has been found, so the exception names the pager's id
            // when the pager is missing and this id when only the layout is missing.
            missingId = 2131428543
            androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as RelativeLayout?
        } else {
            null
        }
        if (pager == null || layout == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = ActivitySwipeAblePhotosBinding(view as RelativeLayout, pager, layout)
        setContentView(view)

        if (intent != null && intent.extras != null) {
            currentPosition = intent.getIntExtra("photo_pos", 0)
        }

        // A position at or beyond the list size also closes the screen.
        if (mediaItems.isEmpty() || (mediaItems.size <= currentPosition)) {
            finish()
        }

        Log.d("api", "onCreate: curentpos:" + currentPosition + " " + mediaItems.size)
        binding.layout.setOnClickListener(SwipePhotoClickListener(this))

        photoAdapter.highlightSelected = true

        binding.pager.adapter = photoAdapter

        photoAdapter.submitList(mediaItems)
        // Runs after submitList so the target page exists; false jumps straight to it instead of
        // animating through the pages before it.
        binding.pager.setCurrentItem(currentPosition, false)


    }
}
