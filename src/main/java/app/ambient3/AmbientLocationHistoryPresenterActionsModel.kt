/*
 * Bundles callbacks for swipe up, swipe down and day selection changes.
 */
package app.ambient3

data class AmbientLocationHistoryPresenterActionsModel(
    val onSwipeUpAction: () -> Unit,
    val onSwipeDownAction: () -> Unit,
    val onDayChangedAction: (isSelected: Boolean) -> Unit,
)
