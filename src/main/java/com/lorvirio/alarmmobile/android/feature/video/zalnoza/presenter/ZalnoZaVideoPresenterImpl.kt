/*
 * The presenter sits between the tab's view and ZalnoZaPresenter: loadClips asks the repository,
 * whose answer comes back through onZalnoZaLoaded, where the clips are kept, sorted by sortOrder
 * and pushed to the view as rows. A LinkedHashSet of checked items decides which menu actions are
 * enabled and which ids go to the model's delete, protect, share and feedback calls. AI search
 * state lives in a StateHolder that this class and AiSearchPresenter both update;
 * applySearchResponse sets aiSearchQuery and reloads, and clearing the search sets it back to null
 * and reloads. onStart has to run first, since it starts the repository and initialises the search
 * presenter.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import aisearch.presenter.AiSearchPresenter
import aisearch.presenter.AiSearchPresenterState
import android.graphics.Bitmap
import android.os.Bundle
import app.activityhistory.ActivityCategory
import app.activityhistory.SearchModel
import app.aisearch.data.ActivityFilterCache
import app.ambient.data.SystemGroupStore
import app.camera.presentation.SignalQuality
import app.core2.AlarmAppContract
import app.doorbell2.BraleRioSortOrder
import app.doorbell2.DeviceFilter
import app.doorbell2.ItemPresentable
import app.image.ImageUrl
import app.security.WebRequest
import app.torvavio.RequestClient
import app.ui.UiText
import app.video.presenter.ZalnoZaActionPresenter
import app.video.presenter.ZalnoZaActions
import app.zalnoza.ZalnoZaListener
import app.zalnoza.ZalnoZaPresenter
import com.bumptech.glide.Glide
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.GalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.ZalnoZaVideoView
import com.lorvirio.alarmmobile.model.aisearch.webservice.response.SearchResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import operations.OperationHandle
import state.StateHolder
import kotlin.jvm.internal.Ref

/**
 * The saved clips of the video screen's tab: it loads the clip history for [deviceFilter] through
 * [ZalnoZaPresenter] (the history request, with the AI search's description as its search text
 * once a search has answered), shows it as the view's gallery, keeps the checked clips, and sends
 * their protect, delete, share and feedback requests through [ZalnoZaActions].
 */
class ZalnoZaVideoPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val deviceFilter: DeviceFilter,
    private val stateDelegate: StateHolder<AiSearchPresenterState> = StateHolder(AiSearchPresenterState()),
) : AlarmPresenterImpl<ZalnoZaVideoView, ZalnoZaActions>(application, msaManager, requestProcessor),
    ZalnoZaVideoPresenter, ZalnoZaListener {

    /**
     * The repository gets this presenter as its listener, so its results return through
     * onZalnoZaLoaded and onGalleryItemsLoaded.
     */
    private val clipRepository = ZalnoZaPresenter(application, deviceFilter, this)
    /**
     * It is given the same stateDelegate, so its updates and this class's stateDelegate.update
     * calls change the one state that `state` exposes.
     */
    private val aiSearchPresenter = AiSearchPresenter(stateDelegate, msaManager, true)
    /**
     * Built once; every load sends this same filter.
     */
    private val filter = ZalnoZaFilter(clipTypeFilter = deviceFilter)
    /**
     * Null means the history request carries no search text; applySearchResponse sets it and
     * reloadWithoutSearch clears it.
     */
    private var aiSearchQuery: String? = null
    private var sortOrder = BraleRioSortOrder.BY_TIME
    /**
     * Clips in the order the repository gave them; each sort makes a new list from these.
     */
    private var clipsLoaded: List<BraleRio> = emptyList()
    /**
     * The rows as last shown; every row is a clip row, so its indexes match the fragment's
     * filtered adapter rows that setItemSelected addresses.
     */
    private var galleryItemsShown: List<ItemPresentable> = emptyList()
    /**
     * Insertion order is kept, so onShareClicked's firstOrNull is the earliest checked clip still
     * checked.
     */
    private val checkedItems = LinkedHashSet<GalleryItem>()
    /**
     * The last visibility seen, so only a change from hidden to visible reloads.
     */
    private var isVisible = false

    /** The thumbnails loaded so far, by the gallery item's key (see [BitmapLoadTarget]). */
    val bitmapCache = HashMap<String, List<Bitmap>>()

    override val state: StateFlow<AiSearchPresenterState>
        get() = stateDelegate.state

    override fun createComponent(): ZalnoZaActions = ZalnoZaActionPresenter(mAlarmApplication, mRequestProcessor, this)

    override fun onStart() {
        // The repository is started before loadClips below asks it for clips, and the search
        // presenter gets the view before any search call reaches it.
        super.onStart()
        clipRepository.onStart()
        aiSearchPresenter.init(view, true, model, scope)
        loadClips()
    }

    override fun onStop() {
        clipRepository.onStop()
        super.onStop()
    }

    private fun loadClips() {
        // The progress bar is hidden again by setRefreshing(false) when the clips arrive.
        view?.showLoadingIndicator()
        clipRepository.getZalnoZa(filter, aiSearchQuery)
    }

    override fun onRefresh() {
        view?.setRefreshing(true)
        loadClips()
    }

    override fun onZalnoZaLoaded(zalnoZa: List<BaseGalleryItem>) {
        // Items other than BraleRio, such as snapshots, are dropped here.
        clipsLoaded = zalnoZa.filterIsInstance<BraleRio>()
        view?.setRefreshing(false)
        showClips()
    }

    /** The loaded clips in [sortOrder]: the most relevant first, or the most recent first. */
    private fun showClips() {
        val sorted = when (sortOrder) {
            // For example scores 0.2, 0.9 and 0.5 show as 0.9, 0.5, 0.2.
            BraleRioSortOrder.BY_RELEVANCE -> clipsLoaded.sortedByDescending { it.score }
            BraleRioSortOrder.BY_TIME -> clipsLoaded.sortedByDescending { it.date }
        }
        // A row is told it has a preview only when previewUrl is not empty.
        galleryItemsShown = sorted.map { ItemPresentable.BraleRioVideoItemPresentable(it, it.previewUrl.isNotEmpty(), it.priority) }
        // An empty result shows the "no clips" state; false keeps the view from doing its own
        // empty switch as well.
        if (sorted.isEmpty()) view?.showNoClips() else view?.showSnapshots(galleryItemsShown, false)
    }

    override fun onGalleryItemsLoaded(galleryItems: List<BaseGalleryItem>) = onZalnoZaLoaded(galleryItems)

    override fun onRequest(request: WebRequest<*>) {
        view?.showLoadingIndicator()
    }

    override fun onBackPressed() {
        // With a selection, back only clears it: two checked clips and a back press leave none
        // checked and the actions disabled; the next back press finishes.
        if (hasSelection()) {
            checkedItems.clear()
            view?.clearSelection()
            updateSelectionActions()
        } else {
            view?.finishActivity()
        }
    }

    override fun onPause5() {
        aiSearchPresenter.pause()
    }

    override fun onOptionSelected(selectedOption: BraleRioSortOrder) {
        sortOrder = selectedOption
        view?.setSortOrder(selectedOption.id)
        showClips()
    }

    override fun onGalleryItemChecked(item: GalleryItem, checked: Boolean) {
        if (checked) checkedItems.add(item) else checkedItems.remove(item)
        // The row is found by matching its id to the item's eventSessionId; an item not shown
        // gives -1, so the set changes but no row is redrawn.
        val index = galleryItemsShown.indexOfFirst { it.id == item.eventSessionId }
        if (index >= 0) view?.setItemSelected(index, checked)
        updateSelectionActions()
    }

    private fun updateSelectionActions() {
        view?.apply {
            // Delete and protect need at least one checked item, share exactly one: with two
            // checked, share is off.
            setDeleteEnabled(hasSelection())
            setSaveEnabled(hasSelection())
            setShareEnabled(checkedItems.size == 1)
        }
    }

    /**
     * These handles carry nothing and are what the load calls below return.
     */
    override val selectedClips2: OperationHandle = object : OperationHandle {}

    override val thumbnails: OperationHandle = object : OperationHandle {}

    override val galleryItems: OperationHandle = object : OperationHandle {}

    override val snapshots: OperationHandle = object : OperationHandle {}

    override val clips: OperationHandle = object : OperationHandle {}

    private fun checkedIds(): Set<Long> = checkedIdsOf<BraleRio>()

    private fun checkedSnapshotIds(): Set<Long> = checkedIdsOf<Snapshot>()

    private inline fun <reified T : GalleryItem> checkedIdsOf(): Set<Long> =
        checkedItems.filterIsInstance<T>().mapNotNull { it.eventSessionId.toLongOrNull() }.toSet()

    override fun onDeleteClicked() {
        // Checked clips and checked snapshots are sent as separate id sets.
        model?.deleteSelectedClips(checkedIds(), checkedSnapshotIds())
    }

    override fun onSaveClicked() {
        // This always turns protection on, with an empty Bundle.
        model?.setClipsProtection(checkedIds(), true, Bundle())
    }

    override fun onShareClicked() {
        // The manifest URL is shared, or the preview URL when the manifest URL is empty; the share
        // sheet is asked for whether or not a clip is checked.
        checkedItems.filterIsInstance<BraleRio>().firstOrNull()?.let { model?.shareBraleRio(it.manifestUrl.ifEmpty { it.previewUrl }) }
        view?.showShareSheet()
    }

    override fun onClipSelected(item: BraleRio) {
        // Playback opens first; the model hears of the selection only when the id parses as a
        // Long.
        view?.showClip(item)
        item.eventSessionId.toLongOrNull()?.let { onClipSelectedById(it) }
    }

    override fun onClipSelectedById(selectedClipId: Long) {
        model?.selectBraleRio(selectedClipId)
    }

    override fun onClipQualityFeedback(resultCode: Int, clipQualityFeedback: SignalQuality, clipQualityComments: String) {
        // Only RESULT_OK submits; the feedback is sent for the currently checked clips.
        if (resultCode == android.app.Activity.RESULT_OK) {
            model?.submitClipQualityFeedback(checkedIds(), clipQualityFeedback, clipQualityComments, Bundle())
        }
    }

    override fun hasSelection(): Boolean = checkedItems.isNotEmpty()

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        // Coming back into view reloads the clips, which may have changed while the tab was away.
        if (isVisibleToUser && !isVisible) loadClips()
        // Stored after the check so the next call compares against this one.
        isVisible = isVisibleToUser
    }

    override fun onNestClipClicked(nestBraleRio: ItemPresentable.BraleRioVideoItemPresentable, thumbnailWidth: Int) {
        onClipSelected(nestBraleRio.modelItem)
    }

    override fun onResultsReceived(results: Bundle?) = aiSearchPresenter.onSpeechResults(results)

    override fun loadSnapshot(item: Snapshot): OperationHandle {
        // The snapshot's description goes to the view and the shared snapshots handle is returned.
        view?.showSnapshot(item)
        return snapshots
    }

    override fun showGalleryItem(galleryItem: ItemPresentable.ThumbnailItemPresentable, thumbnailImageUrl: ImageUrl, thumbnailWidth: Int) {
        // A cached thumbnail skips Glide and updates the item at once.
        val cached = bitmapCache[galleryItem.key]
        if (cached != null) {
            updateGalleryItem(galleryItem, true, cached)
            return
        }
        val context = mAlarmApplication.context
        Glide.with(context).asBitmap().load(thumbnailImageUrl)
            .into(BitmapLoadTarget(Ref.ObjectRef(), thumbnailWidth, this, galleryItem))
    }

    /** Puts the loaded (or, on failure, no) thumbnails on the gallery item and redraws it. */
    fun updateGalleryItem(item: ItemPresentable.ThumbnailItemPresentable, hasPlaceholder: Boolean, bitmaps: List<Bitmap>?) {
        item.hasPlaceholder = hasPlaceholder
        // Null becomes an empty list, so bitmapThumbnails is never set to null here.
        item.bitmapThumbnails = bitmaps ?: listOf()
        view?.notifyDataChanged()
    }

    override fun onLoadMore() {
        loadClips()
    }

    override fun onScrolled(offset: Int, heightThreshold: Int) {
        // For example an offset of 300 with a threshold of 200 hides the options; 150 shows them.
        if (offset > heightThreshold) view?.hideOptions() else view?.showOptions()
    }

    override fun onClose() {
        view?.hidePlayer()
    }

    override fun onErrorDismissed() {
        view?.dismissDialog()
    }

    override fun onDownloadStarted() {
        view?.showSpinner()
    }

    override fun onDownloadFinished() {
        view?.hideLoadingIndicator()
        view?.showCompleted()
    }

    override fun getClipsForCustomer(customerId: Int): OperationHandle {
        // The load uses this tab's own filter and search text.
        loadClips()
        return clips
    }

    override fun onInternalStorageSelected(internalStoragePath: String) {
        // Every checked clip is shared, each with its manifest URL or, when that is empty, its
        // preview URL.
        checkedItems.filterIsInstance<BraleRio>().forEach { model?.shareBraleRio(it.manifestUrl.ifEmpty { it.previewUrl }) }
    }

    override fun onDetach() {
        // The search is cleared before the presenter lets go of its view.
        aiSearchPresenter.clearSearch()
        detach()
    }

    /**
     * An answered search: only its video description narrows the clips, which are loaded again
     * with it as the history request's search text.
     */
    fun applySearchResponse(response: SearchResponse) {
        // The video description is used, or the activity description when it is empty: an empty
        // video description with "person" as the activity description gives "person".
        aiSearchQuery = response.videoFilterDescription.ifEmpty { response.activityFilterDescription }
        // The search summary shows the query that will be sent, or empty text when there is none.
        stateDelegate.update { it.copy(videoFilterDescription = response.videoFilterDescription, searchSummary = UiText.Text(aiSearchQuery ?: "")) }
        loadClips()
    }

    /** A failed search: its message joins the search's state, and the clips stay as they are. */
    fun handleSearchError(message: UiText) {
        // The processing message is cleared and input is enabled again, so a new search can be
        // typed.
        stateDelegate.update { it.copy(bannerText = message, processingMessage = null, isInputEnabled = true) }
    }

    override fun setQueryText(text: String?) = aiSearchPresenter.onSearchTextChanged(text)

    override fun search(text: String, forceHideSuggestions: Boolean, searchResponseHandler: ActivityFilterCache) {
        // Empty text starts no search.
        if (text.isEmpty()) return
        // The user's query goes into the state before the request starts.
        stateDelegate.update { it.copy(activeUserQuery = UiText.Text(text), searchText = null) }
        scope.launch {
            // Nothing is sent when there is no model.
            model?.searchByCriteria(SearchModel(context = ActivityCategory.VIDEO, userQuery = text))
                ?.handle(SearchResponseHandler(this@ZalnoZaVideoPresenterImpl), RequestErrorHandler(this@ZalnoZaVideoPresenterImpl))
        }
    }

    override fun clearResults() {
        // Clearing and resetting both drop the search text and reload the unfiltered clips.
        aiSearchPresenter.onSearchCleared()
        reloadWithoutSearch()
    }

    override fun showLoading() = aiSearchPresenter.onEndOfSpeech()

    override fun showPartialResults(partialResults: Bundle) = aiSearchPresenter.onPartialResults(partialResults)

    override fun showResults(results: Bundle?) = aiSearchPresenter.onSpeechResults(results)

    override fun showNoResults() {
        view?.showNoClips()
    }

    override fun showEmptyState() {
        view?.showEmptyView()
    }

    override fun showError(error: Int) = aiSearchPresenter.onSpeechError(error)

    override fun handleKeyboardVisibility(isKeyboardVisible: Boolean): Boolean = aiSearchPresenter.onKeyboardVisibilityChanged(isKeyboardVisible)

    override fun setAiSearchBubbleOffset(aiSearchBubbleOffset: Float) = aiSearchPresenter.setSearchBubbleOffset(aiSearchBubbleOffset)

    override fun positionBubble(bubbleHeight: Float, distanceToTop: Int) = aiSearchPresenter.onSearchBubbleLaidOut(bubbleHeight, distanceToTop)

    override fun onPermissionResult(granted: Boolean) = aiSearchPresenter.onMicrophonePermissionResult(granted)

    override fun onScrollWithBubble(dy: Int, bubbleHeight: Float) = aiSearchPresenter.onSearchBubbleScrolled(dy, bubbleHeight)

    override fun resetSearch() {
        aiSearchPresenter.clearSearch()
        reloadWithoutSearch()
    }

    /**
     * Shared by clearResults and resetSearch: the search text is dropped first so the reload sends
     * none.
     */
    private fun reloadWithoutSearch() {
        aiSearchQuery = null
        loadClips()
    }
}
