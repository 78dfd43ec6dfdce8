package pelrerel.state

import app.ui.UiText

/**
 * The result alert of a Safety Button operation: shown while [isShowResult], with an icon drawable
 * and its colour resource.
 */
data class InlineAlertState(
    val isShowResult: Boolean = false,
    val title: UiText? = null,
    val description: UiText? = null,
    val icon: Int = 0,
    val iconColor: Int = 0,
)
