/*
 * Builds a view model that adapts the shared notification-settings UI state for a group. The
 * companion factory creates an enabled-check backed by NotificationManagerCompat and a group sync
 * API factory, wraps them in two dependency providers, and passes those with a SavedStateHandle to
 * the constructor. After that, two lifecycle hooks change the state. onStarted turns on the
 * manage-notifications row with its group wording and icon and disables sound settings.
 * onViewShown later adds the group's device notification settings description.
 */
package group.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.cytafen.CytaFenMvvmDependencyProvider
import app.cytafen.SystemGroupCytaFenMvvmDependencyProvider
import app.notification.push.SystemGroupNotificationSyncApiFactory
import app.notifications.model.CytaFenMvvmUiState
import app.notifications.usecase.NotificationsEnabledUseCase
import app.resources2.StringResources
import app.ui.UiText

/**
 * View model to manage notifications for a Group.
 */
class GroupNotificationsViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: SystemGroupCytaFenMvvmDependencyProvider
) : CytaFenViewModel(
    savedStateHandle,
    dependencyProvider.cytaFenMvvmDependencyProvider
) {
    companion object Factory {
        /**
         * The returned factory has an initializer for GroupNotificationsViewModel only, and it
         * keeps the given context for every view model it creates.
         */
        fun buildFactory(context: Context): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(GroupNotificationsViewModel::class) {
                // Inside the initializer lambda, this is the CreationExtras passed in by the
                // ViewModelProvider.
                createViewModel(context, this)
            }
            return builder.build()
        }

        private fun createViewModel(
            context: Context,
            extras: CreationExtras
        ): GroupNotificationsViewModel {
            // createSavedStateHandle needs the extras to carry the SavedStateRegistryOwner and
            // ViewModelStoreOwner entries and throws without them.
            val savedStateHandle = extras.createSavedStateHandle()
            val notificationManager = NotificationManagerCompat.from(context)
            val areNotificationsEnabledUseCase =
                NotificationsEnabledUseCase(notificationManager)
            val clientFactory = SystemGroupNotificationSyncApiFactory()
            // The base provider holds both collaborators; the group provider only wraps it, and
            // the constructor passes its inner provider on to CytaFenViewModel.
            val cytaFenMvvmDependencyProvider =
                CytaFenMvvmDependencyProvider(
                    notificationSyncApiFactory = clientFactory,
                    notificationsEnabledUseCase = areNotificationsEnabledUseCase
                )
            val dependencyProvider =
                SystemGroupCytaFenMvvmDependencyProvider(
                    cytaFenMvvmDependencyProvider =
                        cytaFenMvvmDependencyProvider
                )
            return GroupNotificationsViewModel(savedStateHandle, dependencyProvider)
        }
    }

    /**
     * The customer id comes straight from component, and the settings description below uses the
     * same value.
     */
    override fun getCustomerId(): Int = component.customerId

    // switch the state to the group's "view and manage notifications" presentation
    override fun onStarted() {
        // updateState gets the current state, and the copy keeps every field the extension does
        // not set.
        updateState {
            it.withViewAndManageNotifications()
        }
    }

    // set the group's "device notification settings description"
    override fun onViewShown() {
        // The description is a formatted resource whose argument is the text component returns for
        // the current customer id.
        updateState {
            it.withDeviceNotificationSettings()
        }
    }

    // update ui state for "view and manage notifications" based on existing state
    private fun CytaFenMvvmUiState.withViewAndManageNotifications() =
        this.copy(
            canManageNotifications = true,
            manageNotificationsActionDescription =
            UiText.Resource(StringResources.view_and_manage_notifications_for_group),
            manageNotificationsChevronVisible = false, // hide the chevron
            manageNotificationsStartIconVisible = true, // display the start icon
            soundSettingsEnabled = false
        )

    // update ui state to include device notification settings description, for groups
    private fun CytaFenMvvmUiState.withDeviceNotificationSettings() =
        this.copy(
            deviceNotificationSettingsDescription = UiText.FormattedResource(
                StringResources.device_notification_settings_description_for_group,
                component.getDeviceNotificationSettingsDescription(customerId = component.customerId)
            )
        )
}
