/*
 * Declares the callbacks that the AI search UI reports to: bubble visibility and clicks, search
 * start, retry, dismissal, text, summary, progress target and bubble offset changes.
 */
package aisearch.ui

import app.ui.UiText

interface AiSearchListener {
    fun onBubbleShown()
    fun onBubbleHidden()
    fun onSearchStarted()
    fun onBubbleClicked()
    fun onRetry()
    fun onDismiss()
    fun onTextChanged(text: String)
    fun onSummaryChanged(summary: UiText)
    fun onProgressTargetChanged(target: Float)
    fun onBubbleOffsetStarted(aiSearchBubbleOffset: Float)
    fun onBubbleOffsetUpdated(aiSearchBubbleOffset: Float)
}
