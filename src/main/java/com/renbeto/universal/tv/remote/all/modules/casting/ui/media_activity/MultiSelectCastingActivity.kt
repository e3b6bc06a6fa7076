/*
 * Shows one media type's items in a three-column grid. onCreate reads the type, asks
 * MediaViewModel to fetch it, and then copies each successful QueryResult from mediaState into the
 * adapter.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.browser.MediaThumbAdapter
import app.media.browser.MediaType
import com.renbeto.universal.tv.remote.all.R
import com.renbeto.universal.tv.remote.all.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import media.QueryResult

/**
 * Multi-select screen of CastMediaActivity: lists the media of the "mediaType" extra (an enum
 * name) in a grid, loaded through MediaViewModel.
 */
@AndroidEntryPoint
class MultiSelectCastingActivity : BaseActivity() {

    val viewModel: MediaViewModel by viewModels()
    val mediaAdapter = MediaThumbAdapter()

    override fun handleBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsPrefix = "MultiSelectCastingScreen"
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_select_casting)
        // A missing extra means Video. A name that is not a MediaType constant makes valueOf throw
        // IllegalArgumentException, which ends onCreate.
        val mediaType = MediaType.valueOf(intent.getStringExtra("mediaType") ?: "Video")
        findViewById<RecyclerView>(R.id.rv_multi_select).apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = mediaAdapter
        }
        viewModel.fetchMediaItems(mediaType)
        lifecycleScope.launch {
            // collectLatest runs for as long as lifecycleScope lives. Only success results replace
            // the grid's list, so loading or error states leave the items shown last in place.
            viewModel.mediaState.collectLatest { state ->
                if (state is QueryResult.QueryResultSuccess) mediaAdapter.submitList(state.items)
            }
        }
    }
}
