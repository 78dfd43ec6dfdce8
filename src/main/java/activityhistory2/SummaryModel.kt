package activityhistory2

import app.ui.UiText

/**
 * The AI search summary that heads the timeline's results.
 */
data class SummaryModel(val summary: UiText)
