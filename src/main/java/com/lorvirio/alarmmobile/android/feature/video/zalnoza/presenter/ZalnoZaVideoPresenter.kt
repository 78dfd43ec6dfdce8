package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import android.os.Bundle

import app.camera.presentation.SignalQuality
import app.doorbell2.ItemPresentable
import app.doorbell2.BraleRioSortOrder
import app.image.ImageUrl
import app.mvp.BasePresenter
import app.video.presenter.ZalnoZaActions

import aisearch.presenter.AiSearchPresenterState
import aisearch.presenter.SearchViewCallbacks

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.GalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.ZalnoZaVideoView

import operations.OperationHandle

import state.StateProvider

/**
 * Presenter for the saved clips video screen.
 */
interface ZalnoZaVideoPresenter : BasePresenter<ZalnoZaVideoView, ZalnoZaActions>, StateProvider<AiSearchPresenterState>, SearchViewCallbacks {
    /**
     * Refreshes the clip list.
     */
    fun onRefresh()

    /**
     * Called when a back navigation has been triggered.
     */
    fun onBackPressed()

    /**
     * Called when the fragment pauses.
     */
    fun onPause5()

    /**
     * Notifies the presenter that the user has selected an item from the sort options.
     *
     * @param selectedOption - The item the user picked from the sort options menu.
     */
    fun onOptionSelected(selectedOption: BraleRioSortOrder)

    /**
     * Notifies the presenter of a single item in the gallery selected or unselected
     *
     * @param item - The gallery item
     * @param checked - Whether the item is checked or not
     */
    fun onGalleryItemChecked(item: GalleryItem, checked: Boolean)

    /**
     * Handle for the current clip selection; hasSelection reports whether it holds at least one
     * clip.
     */
    val selectedClips2: OperationHandle

    val thumbnails: OperationHandle

    val galleryItems: OperationHandle

    val snapshots: OperationHandle

    fun onDeleteClicked()

    fun onSaveClicked()

    fun onShareClicked()

    fun onClipSelected(item: BraleRio)

    /**
     * Same selection as onClipSelected, but for callers that hold only the clip id.
     */
    fun onClipSelectedById(selectedClipId: Long)

    /**
     * Notifies the presenter of clip quality feedback
     *
     * @param clipQualityFeedback - Feedback selected by the user
     * @param clipQualityComments - comments
     */
    fun onClipQualityFeedback(resultCode: Int, clipQualityFeedback: SignalQuality,
        clipQualityComments: String)

    /**
     * @return true if there is a selection of at least 1 clip, false if not.
     */
    fun hasSelection(): Boolean

    val clips: OperationHandle

    /**
     * @param isVisibleToUser - Whether the screen is visible to the user.
     */
    fun onVisibilityChanged(isVisibleToUser: Boolean)

    /**
     * @param nestBraleRio - The clip that was clicked
     * @param thumbnailWidth - Width of the thumbnail
     */
    fun onNestClipClicked(nestBraleRio: ItemPresentable.BraleRioVideoItemPresentable, thumbnailWidth: Int)

    /**
     * Results may be null, so implementations must handle a missing bundle.
     */
    fun onResultsReceived(results: Bundle?)

    /**
     * Loads a snapshot.
     *
     * @param item - The Snapshot
     */
    fun loadSnapshot(item: Snapshot): OperationHandle

    /**
     * The thumbnail URL and width arrive with the presentable, so the presenter does not resolve
     * them itself.
     */
    fun showGalleryItem(galleryItem: ItemPresentable.ThumbnailItemPresentable, thumbnailImageUrl: ImageUrl, thumbnailWidth: Int)

    /**
     * Action that happens when the user loads more items
     */
    fun onLoadMore()

    /**
     * Action that happens when the user scrolls the grid of view
     */
    fun onScrolled(offset: Int, heightThreshold: Int)

    fun onClose()

    /**
     * Action if an error workflow is dismissed
     */
    fun onErrorDismissed()

    /**
     * Called as a pair with onDownloadFinished around a single download.
     */
    fun onDownloadStarted()

    fun onDownloadFinished()

    /**
     * Returns a handle scoped to one customer id rather than updating the clips handle.
     */
    fun getClipsForCustomer(customerId: Int): OperationHandle

    /**
     * The target path arrives as a plain string chosen by the view.
     */
    fun onInternalStorageSelected(internalStoragePath: String)

    /**
     * Called when the presenter is no longer being used by the view, do any cleanup.
     */
    fun onDetach()

}
