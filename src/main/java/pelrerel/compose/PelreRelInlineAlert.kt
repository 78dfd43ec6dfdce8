/*
 * Shows a dismissable inline alert that animates in and out as state.isShowResult changes. Title,
 * description, icon and icon color come from the state; a null title or description is passed on
 * as null, and dismissing calls onAcknowledge.
 */
package pelrerel.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.ui.component.InlineAlert
import app.ui.asComposableString
import pelrerel.state.InlineAlertState

/**
 * Showing an InlineAlert based on the [state] value.
 */
@Composable
fun SBOpInlineAlert(
  state: InlineAlertState,
  onAcknowledge: () -> Unit,
  modifier: Modifier = Modifier,
) {
  AnimatedVisibility(visible = state.isShowResult) {
    with(state) {
      InlineAlert.Dismissable(
        onDismiss = onAcknowledge,
        modifier = modifier,
        title = title?.asComposableString(),
        description = description?.asComposableString(),
        icon = icon,
        iconTint = colorResource(iconColor),
      )
    }
  }
}
