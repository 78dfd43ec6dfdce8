/*
 * Immutable display state for the notifications screen, changed by making a new copy rather than
 * by mutation. The defaults describe the first frame: progress shown, push off, no items, no error
 * and Do Not Disturb disabled.
 */
package app.notifications.model

import app.resources2.StringResources
import app.subscriptions.SubscriptionItem
import app.ui.UiText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A null errorState means no error is shown. The list is an ImmutableList, so holders can't change
 * it in place. Manage-notifications starts visible and interactable, with a chevron and no start
 * icon.
 */
data class CytaFenMvvmUiState(
    val isRefreshing: Boolean = false,
    val isPushEnabled: Boolean = false,
    val notificationItems: ImmutableList<SubscriptionItem> = persistentListOf(),
    val errorState: ErrorState? = null,
    val canViewDeviceNotificationSettings: Boolean = false,
    val hasViewEditNotificationPermissions: Boolean = false,
    val doNotDisturbStatus: DoNotDisturbStatus = DoNotDisturbStatus.DISABLED,
    val showProgress: Boolean = true,
    val isPushInteractable: Boolean = true,
    val soundSettingsEnabled: Boolean = true,
    val pullToRefreshEnabled: Boolean = false,
    val manageNotificationsVisible: Boolean = true,
    val manageNotificationsActionDescription: UiText = UiText.Resource(StringResources.manage_notifications),
    val manageNotificationsChevronVisible: Boolean = true,
    val manageNotificationsStartIconVisible: Boolean = false,
    val deviceNotificationSettingsDescription: UiText = UiText.Resource(StringResources.device_notification_settings_description),
    val manageNotificationsInteractable: Boolean = true,
)
