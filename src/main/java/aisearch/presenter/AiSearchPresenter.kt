package aisearch.presenter

import aisearch.ui.AiSearchListener
import android.os.Bundle
import android.speech.SpeechRecognizer
import app.aisearch.data.ActivityFilterCache
import app.aisearch.data.AiSearchService
import app.aisearch.resources.AiSearchStrings
import app.aisearch.state.AiSearchMessage
import app.ambient.data.SystemGroupStore
import app.search.delegate.SearchRequestHelperDelegate
import app.ui.UiText
import devicesettings.ui.DisplayStyle
import devicesettings.ui.ResultState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import state.StateHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The AI search over the activity timeline: the bubble that opens the search dialog, typed and
 * dictated queries, and the search request (through [SearchRequestHelperDelegate], which hands the
 * response to the timeline's [ActivityFilterCache]). All of it lives in the [AiSearchPresenterState]
 * that the timeline presenter shares with its view; dictation itself runs in the view while
 * [AiSearchPresenterState.isListening] is set.
 */
class AiSearchPresenter(
    private val stateDelegate: StateHolder<AiSearchPresenterState>,
    msaManager: SystemGroupStore,
    private val isVideoSearchEnabled: Boolean,
) {
    private val requestHelper = SearchRequestHelperDelegate(stateDelegate, msaManager)
    private val searchExpanded = AtomicBoolean(false)
    private var view: AiSearchListener? = null
    private var client: AiSearchService? = null
    private var presenterScope: CoroutineScope? = null

    /** How far the bubble is pushed out of sight by scrolling, 0 when fully shown. */
    private var bubbleOffset = 0f

    fun init(
        aiSearchView: AiSearchListener?,
        hasVideoAnalyticsPermission: Boolean,
        aiSearchDialogClient: AiSearchService?,
        presenterScope: CoroutineScope,
    ) {
        view = aiSearchView
        client = aiSearchDialogClient
        this.presenterScope = presenterScope
    }

    fun getSearchExpanded(): AtomicBoolean = searchExpanded

    fun getBubbleOffset(): Float = bubbleOffset

    fun setSearchBubbleOffset(aiSearchBubbleOffset: Float) {
        bubbleOffset = aiSearchBubbleOffset
    }

    /** The bubble opens the search dialog. */
    fun onSearchBubbleClicked() {
        searchExpanded.set(true)
        update { it.copy(aiSearchType = DisplayStyle.DIALOG, isSearchBubbleVisible = false) }
        view?.onBubbleClicked()
    }

    /** The banner's action reopens the dialog with the search it describes. */
    fun onBannerActionClicked() = onSearchBubbleClicked()

    /** Starts dictation, or stops it when it runs. */
    fun onMicrophoneClicked() = update { it.copy(isListening = !it.isListening) }

    fun onMicrophonePermissionResult(granted: Boolean) = update { it.copy(isListening = granted) }

    fun onSearchTextChanged(text: String?) = update { it.copy(searchText = text?.let { query -> UiText.Text(query) }) }

    fun onSearchCleared() {
        requestHelper.cancel()
        update { it.copy(searchText = null, searchSuggestions = null, processingMessage = null, isInputEnabled = true) }
    }

    fun onPartialResults(partialResults: Bundle?) {
        val text = recognizedText(partialResults) ?: return
        update { it.copy(searchText = UiText.Text(text)) }
    }

    fun onSpeechResults(results: Bundle?) {
        val text = recognizedText(results)
        update { it.copy(isListening = false, searchText = text?.let { query -> UiText.Text(query) } ?: it.searchText) }
    }

    fun onEndOfSpeech() = update { it.copy(isListening = false) }

    fun onSpeechError(error: Int) = update {
        it.copy(isListening = false, processingMessage = UiText.Resource(AiSearchStrings.ai_search_speech_recognition_error))
    }

    /**
     * The bubble hides while the keyboard shows. Returns whether the open dialog takes the change.
     */
    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean): Boolean {
        if (!searchExpanded.get()) {
            update { it.copy(isSearchBubbleVisible = !isKeyboardVisible) }
        }
        return searchExpanded.get()
    }

    /** Scrolling down pushes the bubble out of sight, scrolling up brings it back. */
    fun onSearchBubbleScrolled(dy: Int, bubbleHeight: Float) {
        bubbleOffset = (bubbleOffset + dy).coerceIn(0f, bubbleHeight)
        view?.onBubbleOffsetUpdated(bubbleOffset)
    }

    /** A new layout keeps the offset within the bubble's height and applies it again. */
    fun onSearchBubbleLaidOut(bubbleHeight: Float, distanceToTop: Int) {
        bubbleOffset = bubbleOffset.coerceIn(0f, bubbleHeight)
        view?.onBubbleOffsetStarted(bubbleOffset)
    }

    /**
     * Sends the query: it joins the dialog's messages and input waits until the request ends; a
     * failure adds the server's description, or the generic failure text, as a system message.
     */
    fun onSearchSubmitted(text: String, forceHideSuggestions: Boolean, searchResponseHandler: ActivityFilterCache) {
        // An empty query sends nothing (as the request helper does), so nothing waits on it.
        if (text.isEmpty()) return
        update {
            it.copy(
                messages = (it.messages + AiSearchMessage.UserMessage(UiText.Text(text))).toImmutableList(),
                searchSuggestions = if (forceHideSuggestions) null else it.searchSuggestions,
                searchText = null,
                processingMessage = UiText.Resource(AiSearchStrings.ai_search_processing_message),
                isInputEnabled = false,
            )
        }
        view?.onSearchStarted()
        requestHelper.makeSearchRequest(presenterScope, client, text, searchResponseHandler) { description ->
            val message = description?.takeIf { it.isNotEmpty() }?.let { UiText.Text(it) }
                ?: UiText.Resource(AiSearchStrings.ai_search_request_failed)
            update { it.copy(messages = (it.messages + AiSearchMessage.SystemMessage(message)).toImmutableList()) }
        }
        requestHelper.job?.invokeOnCompletion {
            update { it.copy(processingMessage = null, isInputEnabled = true) }
        }
    }

    /** Drops the search: its request, dialog, messages, banner and video results. */
    fun clearSearch() {
        requestHelper.cancel()
        searchExpanded.set(false)
        stateDelegate.update { AiSearchPresenterState() }
    }

    /** Dictation stops while the screen is paused. */
    fun pause() = update { it.copy(isListening = false) }

    /** A fresh timeline shows the video results collapsed again. */
    fun resetResults() {
        if (isVideoSearchEnabled) {
            update { it.copy(videoResultsViewState = ResultState.COLLAPSED) }
        }
    }

    /** The search was opened: the dialog shows. */
    fun start() {
        searchExpanded.set(true)
        update { it.copy(aiSearchType = DisplayStyle.DIALOG, isSearchBubbleVisible = false) }
        view?.onSearchStarted()
    }

    /** Back on the screen, the bubble shows again unless the dialog is open. */
    fun resume() {
        if (!searchExpanded.get() && stateDelegate.state.value.isSearchBubbleVisible) {
            view?.onBubbleShown()
        }
    }

    private fun recognizedText(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf { it.isNotBlank() }

    private fun update(block: (AiSearchPresenterState) -> AiSearchPresenterState) = stateDelegate.update(block)
}
