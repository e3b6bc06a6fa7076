/*
 * Holds the state of a media browsing screen and turns UI events into state changes. onEvent
 * writes the search text, selected folder and sort order into state flows, or starts a deletion
 * and handles its launcher result. fetchMediaItems and the delete path pass the whole instance to
 * external coroutines, which can reach its public mutable flows. A pipeline started in init
 * combines query, folder, item list, sort order and loading flag, then publishes the filtered and
 * sorted list into mediaState, replacing its initial Loading value.
 */
package com.renbeto.universal.tv.remote.all.modules.casting.ui.media_activity

import android.app.Activity
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cast.ui.DeleteMediaCoroutine
import app.cast.ui.FetchMediaItemsCoroutine
import app.cast.ui.MediaComparator
import app.cast.ui.SortingType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import media.CastMediaPayload
import media.MediaItem
import media.QueryResult
import app.media.helper.AudiosPicker
import app.media.helper.ContentResolverSupplier
import app.media.helper.PhotosPicker
import app.analytics.AppPreferences
import app.media.browser.MediaType
import usecase.CastManager
import javax.inject.Inject

@HiltViewModel
class MediaViewModel @Inject constructor(
    sharedPref: AppPreferences,
    val photoPicker: PhotosPicker,
    val videosPicker: ContentResolverSupplier,
    val audiosPicker: AudiosPicker,
    val deleteMediaUseCase: CastManager
) : ViewModel() {

    var mediaList = listOf<CastMediaPayload>()
    val mediaStateMutable = MutableStateFlow<QueryResult>(QueryResult.Loading)
    val mediaState = mediaStateMutable.asStateFlow()

    val foldersMutable = MutableStateFlow(emptyList<MediaItem>())
    val folders = foldersMutable.asStateFlow()

    val isLoadingMutable = MutableStateFlow(true)
    val isLoading = isLoadingMutable.asStateFlow()

    private val _queryMutable = MutableStateFlow("")
    val query = _queryMutable.asStateFlow()

    private val _sortingTypeMutable = MutableStateFlow(getSortingType(sharedPref))
    val sortingType = _sortingTypeMutable.asStateFlow()

    /**
     * "AllItemsPath" turns off the folder filter in the init pipeline, and any other value must
     * equal an item's folder exactly.
     */
    private val _folderPathMutable = MutableStateFlow("AllItemsPath")
    val folderPath = _folderPathMutable.asStateFlow()

    /**
     * A default Channel() is a rendezvous channel, so a send suspends until an eventFlow collector
     * receives it, and each value reaches only one collector.
     */
    val eventChannel = Channel<Int>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun onEvent(event: MediaEvent) {
        when(event) {
            is MediaEvent.OnDelete -> {
                viewModelScope.launch {
                    DeleteMediaCoroutine.run(
                        mediaViewModel = this@MediaViewModel,
                        launcher = event.deleteLauncher,
                        mediaItem = event.mediaItem,
                        mediaType = event.mediaType,
                    )
                }
            }
            is MediaEvent.LauncherResults -> {
                // Only RESULT_OK proceeds, so any other result code leaves the listener uncalled.
                if (event.result.resultCode == Activity.RESULT_OK) {
                    // This runs on API 29 exactly. The grant is launched in CastManager's own
                    // scope and is not awaited, so onDeleteConfirmed may run before it finishes.
                    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
                        deleteMediaUseCase.scope.launch {
                            deleteMediaUseCase.grantScopedStorageAccess()
                        }
                    }
                    deleteMediaUseCase.listener?.onDeleteConfirmed()
                }
            }
            is MediaEvent.FolderSelected -> {
                _folderPathMutable.update{ event.folderPath }
            }
            is MediaEvent.QueryMedia -> {
                _queryMutable.update {
                    event.query
                }
            }
            is MediaEvent.UpdateSortingType -> _sortingTypeMutable.update {
                event.sortingType
            }
        }
    }

    /** Loads the items of the given type through FetchMediaItemsCoroutine, in viewModelScope. */
    fun fetchMediaItems(mediaType: MediaType) {
        // Each call launches a new coroutine, and earlier fetches are not cancelled.
        viewModelScope.launch {
            FetchMediaItemsCoroutine.run(this@MediaViewModel, mediaType)
        }
    }

    private fun getSortingType(sharedPref: AppPreferences) :SortingType {
        // A missing key falls back to DateDesc's name. A stored "Size" maps to SortingType.Size,
        // while an unrecognised string such as "foo" also ends at DateDesc.
        val sortingTypeName = sharedPref.prefs.getString("sortingType", SortingType.DateDesc.name)
        return when(sortingTypeName) {
            "Date" -> SortingType.Date
            "Name" -> SortingType.Name
            "Size" -> SortingType.Size
            "SizeDesc" -> SortingType.SizeDesc
            "DateDesc" -> SortingType.DateDesc
            "NameDesc" -> SortingType.NameDesc
            else -> SortingType.DateDesc
        }
    }
    /**
     * The collector body is empty because all the work happens inside the combine transform, and
     * collection lasts as long as viewModelScope.
     */
    init {
        // Re-filters and re-sorts the shown media whenever any of the inputs changes
        viewModelScope.launch {
            // isLoading's value is discarded, and it is combined only so that each change to it
            // re-runs filtering and sorting.
            combine(query, folderPath, folders, sortingType, isLoading) { query, folderPath, mediaItems, sortingType, _ ->
                AppLogger.log("cvrr folder =$folderPath, query =$query,mediaItems= $mediaItems")
                AppLogger.log("cvrr selected folder = $folderPath, allitems= AllItemsPath")
                val filteredItems = if (folderPath == "AllItemsPath") {
                    // An empty query keeps every item because contains("") is true. The query
                    // "cat" keeps "Cat.jpg" regardless of case.
                    mediaItems.filter { it.name.contains(query, ignoreCase = true) }
                } else {
                    mediaItems.filter { it.name.contains(query, ignoreCase = true) && it.folder == folderPath }
                }
                // MediaComparator takes the current sorting type, so a new sort choice re-orders
                // the already filtered list.
                val sortedItems = filteredItems.sortedWith(MediaComparator(sortingType))
                mediaStateMutable.update {
                    QueryResult.QueryResultSuccess(sortedItems)
                }
            }.collectLatest { }
        }
    }

}
