package aisearch.presenter

import app.aisearch.state.AiSearchMessage
import app.aisearch.state.VideoResult
import app.ui.UiText
import devicesettings.ui.DisplayStyle
import devicesettings.ui.ResultState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * State of the AI search shown over the activity timeline: the bubble or dialog, its messages and
 * input, the banner, and the top video results of the last search.
 */
data class AiSearchPresenterState(
    val aiSearchType: DisplayStyle = DisplayStyle.BUBBLE,
    val isSearchBubbleVisible: Boolean = true,
    val searchSuggestions: List<String>? = null,
    val messages: ImmutableList<AiSearchMessage> = persistentListOf(),
    val processingMessage: UiText? = null,
    val activeUserQuery: UiText? = null,
    val searchSummary: UiText? = null,
    val searchText: UiText? = null,
    val bannerText: UiText? = null,
    val isListening: Boolean = false,
    val isInputEnabled: Boolean = true,
    val videoFilterDescription: String? = null,
    val videoResults: ImmutableList<VideoResult> = persistentListOf(),
    val videoResultsViewState: ResultState = ResultState.COLLAPSED,
) {
    /** The search text as plain input text, for the dialog's input field. */
    val text: String?
        get() = (searchText as? UiText.Text)?.text
}
