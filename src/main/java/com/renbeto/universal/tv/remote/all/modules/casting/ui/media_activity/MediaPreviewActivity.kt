package com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.media.browser.MediaThumbAdapter
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import media.MediaItem

/**
 * Long-press preview of CastMediaActivity: shows the media of the "mediaPaths" extra (content
 * URIs) on the phone, starting at "position".
 */
@AndroidEntryPoint
class MediaPreviewActivity : BaseActivity() {

    val previewAdapter = MediaThumbAdapter()

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "MediaPreviewScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_preview)
        val paths = intent.getStringArrayListExtra("mediaPaths") ?: arrayListOf()
        val position = intent.getIntExtra("position", 0)
        val pager = findViewById<ViewPager2>(R.id.preview_pager)
        pager.adapter = previewAdapter
        // The pager jumps once the list is committed; a position past the end shows the last page.
        previewAdapter.submitList(paths.map { MediaItem(contentUri = it) }) {
            pager.setCurrentItem(position.coerceIn(0, (paths.size - 1).coerceAtLeast(0)), false)
        }
    }
}
