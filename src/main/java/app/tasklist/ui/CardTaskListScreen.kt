/*
 * Renders a card of task rows with a footer that toggles between a collapsed and an expanded list.
 * CardTaskListScreen wraps TaskListItems in a CardWithHeader and passes the state and callbacks
 * through unchanged. The expanded flag lives in CardTaskListUiState and is flipped by the caller
 * through handleFooterClicked, so these composables keep no state of their own. Each row shows the
 * task title, its remote glyph and a trailing chevron, and hands its TaskItem to openActionSheet
 * when tapped.
 */
package app.tasklist.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.icons.ChevronEndIcon
import app.icons.CommonIcon
import app.res.DrawableRes
import app.tasklist.res.TaskListStrings
import app.ui.UiText
import app.ui.asComposableString
import app.ui.component.CardWithHeader
import app.ui.component.ListItem
import com.lorvirio.alarmmobile.model.tasklist.businessobject.TaskItem
import dashboard.state.CardTaskListUiState
import imageloader.RemoteImage

// Sample tasks shown by the preview.
val previewTasks = listOf(
    TaskItem(
        50978,
        1,
        2,
        3648506,
        "https://www.portal.example/web/deep-redirect/EmergencyContacts/48DDCF9FDDA947179846529777ADBA07",
        true,
        "Central Station Emergency Contact Update",
        "Please update your emergency contact details",
        "https://example.com/images/profile-icon.png",
        "https://example.com/images/alert-icon.png"
    )
)

@Composable
internal fun CardTaskListScreen(
    uiState: CardTaskListUiState,
    handleFooterClicked: () -> Unit,
    openActionSheet: (taskItem: TaskItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    CardWithHeader("", modifier, false) {
        TaskListItems(
            uiState = uiState,
            handleFooterClicked = handleFooterClicked,
            openActionSheet = openActionSheet
        )
    }
}

@Composable
private fun TaskListItems(
    uiState: CardTaskListUiState,
    handleFooterClicked: () -> Unit,
    openActionSheet: (taskItem: TaskItem) -> Unit,
) {
    // Rows shown while collapsed; with fewer tasks than this, every task shows in both modes.
    val minimumItemsToShow = 3
    val taskItems = uiState.tasks
    // Threshold on row index: with 5 tasks collapsed it is 3, so indices 0 to 2 are visible and 3
    // and 4 are hidden; expanded it is 5, so all show.
    val initialItemsToShow = if (uiState.isExpanded) taskItems.size else minimumItemsToShow
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every task is composed inside AnimatedVisibility rather than filtered out, so toggling
        // the flag animates rows in and out instead of removing them abruptly.
        taskItems.forEachIndexed { index, taskItem ->
            AnimatedVisibility(visible = index < initialItemsToShow) {
                TaskListItem(taskItem, openActionSheet)
            }
        }
        // The label and icon rotation both follow isExpanded: "see less" with the chevron turned
        // 180 degrees to point up, "see more" with it pointing down.
        TaskListCardFooter(
            text = UiText.Resource(
                if (uiState.isExpanded)
                    TaskListStrings.task_list_see_less
                else
                    TaskListStrings.task_list_see_more
            ).asComposableString(),
            iconRes = DrawableRes.icn_chevron_down,
            onClick = handleFooterClicked,
            rotation = if (uiState.isExpanded) 180f else 0f
        )
    }
}

/**
 * Declared on AnimatedVisibilityScope so it can only be called from AnimatedVisibility content;
 * the body does not use the scope.
 */
@Composable
private fun AnimatedVisibilityScope.TaskListItem(
    taskItem: TaskItem,
    openActionSheet: (taskItem: TaskItem) -> Unit
) {
    ListItem.Default(
        title = taskItem.title,
        leading = { TaskItemIcon(taskItem) },
        trailing = { ChevronEndIcon() },
        onClick = { openActionSheet(taskItem) }
    )
}

@Composable
private fun TaskItemIcon(taskItem: TaskItem) {
    RemoteImage(
        contentDescription = "Icon",
        url = taskItem.glyphUrl
    )
}

@Composable
private fun TaskListCardFooter(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    rotation: Float
) {
    // clickable comes before padding, so the padded area is part of the touch target and the whole
    // full-width row responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CommonIcon(
            iconRes = iconRes,
            modifier = Modifier
                .padding(start = 4.dp, end = 8.dp)
                .rotate(rotation),
            size = 16.dp
        )
        Text(
            text = text,
            style = AppTheme.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}
