/*
 * Bundles a view, its current card state and four permission flags into one data class, so callers
 * pass them together and compare them by value.
 */
package app.safety

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.EldaNixView
import eldanix.CardViewState

@StabilityInferred(parameters = 0)
data class PermissionErrorViewParams(
    val view: EldaNixView,
    val currentViewState: CardViewState,
    val hasLocationAccess: Boolean,
    val hasNotificationSettingEnabled: Boolean,
    val arePushNotificationsRequired: Boolean,
    val hasActivityAccess: Boolean,
)
