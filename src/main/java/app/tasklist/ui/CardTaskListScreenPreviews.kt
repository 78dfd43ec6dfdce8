/*
 * Defines a preview that renders the task card from the sample tasks with no-op callbacks.
 */
package app.tasklist.ui

import androidx.compose.runtime.Composable
import dashboard.state.CardTaskListUiState

internal object CardTaskListScreenPreviews {

    /**
     * Only tasks is set, so the other CardTaskListUiState fields, including the expanded flag,
     * take their defaults.
     */
    private val SecondPreview: @Composable () -> Unit = {
        CardTaskListScreen(
            uiState = CardTaskListUiState(
                tasks = previewTasks
            ),
            handleFooterClicked = { },
            openActionSheet = { _ -> }
        )
    }
}
