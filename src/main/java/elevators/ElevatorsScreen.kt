/*
 * Shows the elevators from ElevatorsUiState as a pull-to-refresh list where each row carries the
 * device's icon and name and reports its id and name when tapped. ElevatorsScreen ties the refresh
 * indicator to uiState.isRefreshing and onPullToRefresh, then passes the same modifier down to the
 * LazyColumn, which fills the box. Rows reuse one trailing lambda from
 * ElevatorsComposableSingletons.
 */
package elevators

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.CommonIcon
import app.ui.component.ListItem
import app.ui.component.PullRefreshBox
import elevators.state.ElevatorsUiState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ElevatorsScreen(
    uiState: ElevatorsUiState,
    onElevatorClick: (Int, String) -> Unit,
    onPullToRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state = rememberPullRefreshState(uiState.isRefreshing, onPullToRefresh)
    val isRefreshing = uiState.isRefreshing
    PullRefreshBox.PullRefreshBox(isRefreshing, state, modifier.fillMaxSize()) {
        ElevatorsScreenContent(modifier, uiState, onElevatorClick)
    }
}

@Composable
private fun BoxScope.ElevatorsScreenContent(
    modifier: Modifier,
    uiState: ElevatorsUiState,
    onElevatorClick: (Int, String) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        elevatorList(uiState, onElevatorClick)
    }
}

private fun LazyListScope.elevatorList(uiState: ElevatorsUiState, onElevatorClick: (Int, String) -> Unit) {
    val list = uiState.elevators
    // Rows are identified by position with no stable key, and the content-type lambda returns null
    // for every row.
    items(list.size, null, { _: Int -> null }) { i: Int ->
        val item = list[i]
        ListItem.Default(
            title = item.deviceName,
            leading = {
                CommonIcon(item.resourcesCollection.icon, Modifier.size(24.dp), Color(item.resourcesCollection.color))
            },
            trailing = ElevatorsComposableSingletons.elevatorsLambda,
            onClick = { onElevatorClick(item.deviceId, item.deviceName) }
        )
    }
}
