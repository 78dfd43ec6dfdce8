/*
 * Sealed set of one-shot events for the notifications screen. Only ShowPauseNotificationDialog and
 * ShowMessage carry data (the subscription to pause and the text to show); the rest are
 * payload-free objects, so a `when` over them can stay exhaustive.
 */
package app.notifications.model

import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription

/**
 * One-shot actions for the screen to handle; lasting display values live in
 * CytaFenMvvmUiState.
 */
sealed class CytaFenEvent {

    data class ShowPauseNotificationDialog(val notification: NotificationSubscription) :
        CytaFenEvent()

    data object AttemptRequestNotificationPermissions : CytaFenEvent()

    data object ShowDndNotificationDialog : CytaFenEvent()

    data object ShowSystemNotificationsDisabled : CytaFenEvent()

    data class ShowMessage(val uiText: UiText) : CytaFenEvent()

    data object ClearArguments : CytaFenEvent()

    data object CheckCanAlarmChannelBypassDnd : CytaFenEvent()
}
