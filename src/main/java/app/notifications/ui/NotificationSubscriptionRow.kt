package app.notifications.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ListItem

/**
 * Row for displaying a notification subscription.
 *
 * @param name The name of the notification subscription.
 * @param isChecked Whether the row is currently checked.
 * @param isEnabled Whether the toggle of the row is enabled.
 * @param onToggleChanged Called when the toggle is changed.
 * @param modifier [Modifier] for styling the row.
 * @param description The description of the notification subscription.
 */
@Composable
internal fun NotificationSubscriptionRow(
  name: String,
  isChecked: Boolean,
  isEnabled: Boolean,
  onToggleChanged: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  description: String? = null,
) {
  // A null description passes through as null subtitle. isEnabled only controls the toggle,
  // through clickable, not the whole item.
  ListItem.Toggle(
    title = name,
    checked = isChecked,
    onCheckedChange = onToggleChanged,
    modifier = modifier,
    subtitle = description,
    clickable = isEnabled,
  )
}
