/*
 * Drives a notification settings screen by rewriting one UI state with copy and emitting one-off
 * events for dialogs, messages and permission prompts. Settings loads, subscription changes and
 * pauses run in viewModelScope, and responses of those types arriving through showResultWithState
 * are passed to the same handlers. The handlers rebuild or patch the subscription list, reconcile
 * the push toggle with the system permission and the repository flags, and set hasCompletedStartup
 * back to true. Private flags carry intent across a trip to system settings or a permission
 * prompt, so refresh and handleSettings branch on which step ran before.
 */
package group.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.analytics5.PendoAnalytics
import app.common.R as CommonR
import app.cytafen.CytaFenMvvmDependencyProvider
import app.events.model.CallEventType
import app.logging.Logger
import app.mvvm.base.AlarmViewModel
import app.notification.push.NotificationSyncApi
import app.notification.settings.NotificationChannelSettings
import app.notifications.model.CytaFenEvent
import app.notifications.model.CytaFenMvvmUiState
import app.notifications.model.DoNotDisturbStatus
import app.notifications.model.ErrorState
import app.permissions.gates.NotificationPermissionGate
import app.util2.PushNotificationSettings
import app.resources.R
import app.security.WebRequest
import app.subscriptions.NotificationState
import app.subscriptions.SubscriptionItem
import app.ui.UiText
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.PauseNotificationResponse
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import group.notifications.support.PushCapability
import group.notifications.support.SubscriptionFilter
import group.notifications.view.DeviceNotificationsViewCallbacks
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import notification.settings.DeviceNotificationSettings
import notification.settings.NotificationSettings
import notification.settings.OverrideDnd
import notification.settings.PushNotifications

/**
 * View model for CytaFen.
 */
open class CytaFenViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: CytaFenMvvmDependencyProvider,
) : AlarmViewModel<CytaFenMvvmUiState, CytaFenEvent, NotificationSyncApi>(
    savedStateHandle,
    dependencyProvider,
    uiState = CytaFenMvvmUiState(),
),
    DeviceNotificationsViewCallbacks {

    private val notificationRepository: PushNotificationSettings = dependencyProvider.pushNotificationsManager
    private val pushCapability = dependencyProvider.areNotificationsEnabledUseCase
    private val featureFlags = dependencyProvider.shouldShowAllAwareNotifications
    /**
     * Set by onPushToggleClicked so the next settings response shows an on or off message through
     * applySettingsResponse instead of applying the saved desired state; cleared by that response
     * or by a failed toggle.
     */
    private var settingsRequestPending = false
    /**
     * True while a permission prompt started by turning the toggle on is outstanding; refreshState
     * and applyPausedState then leave isPushEnabled on rather than switching it off.
     */
    private var permissionRequested = false
    /**
     * Marks a return from a granted permission or from request code 2, so the next refresh only
     * rechecks the system permission and skips the settings load.
     */
    private var resumedFromSettings = false
    /**
     * Set after opening the DND settings screen; while true, refresh takes the full loading branch
     * even if resumedFromSettings is set.
     */
    private var awaitingResult = false
    /**
     * Id from the last requestPause, -1 until one is made; removeSubscription treats any id at or
     * below zero as the item with an unset id.
     */
    private var pausedSubscriptionId = -1L

    private val pushEnabledState by lazy { dependencyProvider.isVersionAtLeast13UseCase }
    private val pauseAvailableState by lazy { dependencyProvider.isSamsungDeviceUseCase }

    private val isPushEnabled: Boolean
        get() = uiState.value.isPushEnabled

    private val isSettingsEnabled: Boolean
        get() {
            // When the first flag is false the result is true only if the alarm notification is on
            // and the third flag is off, so (false, true, false) gives true and (false, true,
            // true) gives false; when the first flag is true the current toggle value is returned.
            val (areNotificationsPaused, isAlarmNotificationOn, canBypassDnd) = notificationRepository.getNotificationFlags()
            return if (!areNotificationsPaused) {
                isAlarmNotificationOn && !canBypassDnd
            } else {
                isPushEnabled
            }
        }

    private val isPauseAvailable: Boolean
        get() = pauseAvailableState

    private val isPushAllowed: Boolean
        get() = pushEnabledState

    protected open val customerId: Int
        get() = permissionHelper.customerId

    override fun isLoading(): Boolean {
        return true
    }

    /**
     * The permission request is attempted only when isPushAllowed holds; otherwise the screen is
     * told system notifications are disabled.
     */
    fun handleOpenSettings() {
        if (isPushAllowed) {
            emitEvent(CytaFenEvent.AttemptRequestNotificationPermissions)
        } else {
            emitEvent(CytaFenEvent.ShowSystemNotificationsDisabled)
        }
    }

    fun onTapSettings() {
        PendoAnalytics.trackFeatureLocationEvent(
            featureName = OverrideDnd,
            locationIdentifier = NotificationSettings,
            uniqueIdentifier = "Tap_Settings",
        )
        // The DND dialog needs both conditions; otherwise the DND settings screen opens directly
        // and awaitingResult is set for the next refresh.
        if (isPauseAvailable && isPushAllowed) {
            emitEvent(CytaFenEvent.ShowDndNotificationDialog)
        } else {
            openPushSettings()
        }
    }

    fun onDismissed() {
        navigateTo(NotificationChannelSettings.SoundSettings)
    }

    private fun openPushSettings() {
        navigateTo(NotificationChannelSettings.DndNotificationSettings)
        awaitingResult = true
    }

    fun enablePushUi() {
        updateState { it.copy(dndStatus = DoNotDisturbStatus.ENABLED) }
    }

    fun disablePushUi() {
        updateState { it.copy(dndStatus = DoNotDisturbStatus.DISABLED) }
    }

    fun refresh(showSwipeToRefresh: Boolean) {
        if (showSwipeToRefresh) {
            updateState { it.copy(refreshing = true) }
        }
        // Short path after returning from settings: only the system permission is rechecked, and a
        // granted permission also turns push on in the repository. Both flags are then cleared so
        // only one refresh takes this path.
        if (!awaitingResult && resumedFromSettings) {
            if (pushCapability.areNotificationsEnabled()) {
                notificationRepository.setPushEnabled(true, true, null, null, null)
                updateState { it.copy(isPushEnabled = true) }
            } else {
                updateState { it.copy(isPushEnabled = false) }
            }
            awaitingResult = false
            resumedFromSettings = false
        } else {
            awaitingResult = false
            // Passing false switches off core features and the toggle while settings load, but
            // only if the repository reports push enabled.
            updatePushState(false)
            // With customerId -1 nothing is loaded, though the DND bypass check event is still
            // emitted.
            if (permissionHelper.customerId != -1) {
                // The full-screen loader appears only on a first, non-swipe load with an empty
                // list and isSettingsEnabled true; a swipe uses the refreshing flag set above.
                if (!showSwipeToRefresh && uiState.value.notificationItems.isEmpty() && isSettingsEnabled) {
                    updateState { it.copy(loading = true) }
                }
                loadSettings(showSwipeToRefresh)
            } else {
                Logger.logDebug("invalid customer id: (-1)")
            }
            emitEvent(CytaFenEvent.CheckCanAlarmChannelBypassDnd)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, notificationSubscription: NotificationSubscription?) {
        // Request 1 with result 1 pauses the given subscription; request 2 with result 1 marks the
        // return and opens system settings, any other result counts as denied; request 3 with
        // result 1 opens DND settings. Other combinations are ignored.
        if (requestCode == 1 && resultCode == 1 && notificationSubscription != null) {
            requestPause(notificationSubscription.notificationId, notificationSubscription.notificationType)
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                resumedFromSettings = true
                navigateTo(NotificationChannelSettings.SystemNotificationSettings)
                permissionRequested = false
            } else {
                onPermissionDenied()
            }
        } else if (requestCode == 3 && resultCode == 1) {
            openPushSettings()
        }
    }

    open fun onStarted() {
        // The banner is hidden only when the flag is enabled, while isStarted is set on every
        // call.
        if (featureFlags.isEnabled()) {
            updateState { it.copy(isBannerVisible = false) }
        }
        updateState { it.copy(isStarted = true) }
    }

    fun onManageAllTapped() {
        PendoAnalytics.trackFeatureLocationEvent(
            featureName = PushNotifications,
            locationIdentifier = DeviceNotificationSettings,
            uniqueIdentifier = "Manage_All_Notifications_Clicked",
        )
        navigateTo(NotificationChannelSettings.ManageNotificationsSettings)
    }

    open fun onViewShown() {}

    fun onPlayOutdated() {
        updateState { it.copy(error = ErrorState.PLAY_OUTDATED) }
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        super.showDialogWithCallback(request)
        // Any request routed here, after the base handling, leaves the screen in the NO_CONNECTION
        // error state.
        updateState { it.copy(error = ErrorState.NO_CONNECTION) }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extras: Bundle) {
        super.showResultWithState(response, extras)
        // Only these three response types get extra handling; others receive the base behaviour
        // alone.
        if (response is GetPushNotificationSettingsResponse) {
            handleSettings(response)
        } else if (response is SubscribeToNotificationsResponse) {
            handleSubscribeResponse(response)
        } else if (response is PauseNotificationResponse) {
            handlePauseResponse(response)
        }
    }

    fun onPushStatusChanged() {
        syncPushState()
    }

    fun onPushToggleClicked() {
        val wasPushEnabled = uiState.value.isPushEnabled
        // The new value is the inverse of the current toggle. For example, toggle off and system
        // notifications off leads to the permission flow and no repository call; toggle off and
        // system notifications on sends enable = true.
        val enable = !wasPushEnabled
        settingsRequestPending = true
        if (!wasPushEnabled && !pushCapability.areNotificationsEnabled()) {
            permissionRequested = true
            settingsRequestPending = false
            handleOpenSettings()
            return
        }
        updatePushState(false)
        // On failure onTogglePushFailed first sets isPushEnabled to false and the lambda then sets
        // it back to wasPushEnabled, so the toggle ends where it was before the tap.
        notificationRepository.setPushEnabled(enable, true, null, { onTogglePushFailed(); updateState { it.copy(isPushEnabled = wasPushEnabled) } }, null)
    }

    fun onSubscriptionChanged(subscribe: Boolean, notification: NotificationSubscription) {
        // No request is sent when the subscription already has the requested state.
        if (subscribe == notification.isSubscribed) {
            return
        }
        requestSubscribe(notification, subscribe)
    }

    override fun onPermissionGranted() {
        // Marking the return makes the following refresh take its short path and recheck the
        // system permission.
        resumedFromSettings = true
        permissionRequested = false
        refresh(false)
    }

    override fun onPermissionDenied() {
        // The toggle is switched off if system notifications are off or isSettingsEnabled is
        // false; otherwise it keeps its value.
        if (!pushCapability.areNotificationsEnabled() || !isSettingsEnabled) {
            updateState { it.copy(isPushEnabled = false) }
        }
        permissionRequested = false
    }

    override fun onReload() {
        super<AlarmViewModel>.onReload()
        // hasManagePermission is recomputed before the refresh, which takes the full branch unless
        // a return from settings is still pending.
        updateState { it.copy(hasManagePermission = hasPermission(NotificationPermissionGate())) }
        refresh(false)
    }

    private fun indexOfActive(): Int {
        return indexOfSubscription(ActiveSubscriptionFilter())
    }

    /**
     * The matching item is replaced by a fresh SubscriptionItem; when nothing matches the list is
     * left unchanged and nothing is appended.
     */
    private fun updateSubscription(updated: MutableList<SubscriptionItem>, notificationSubscription: NotificationSubscription) {
        val index = indexOfMatching(notificationSubscription)
        if (index != -1) {
            val item = SubscriptionItem(notificationSubscription).apply {
                isSubscribed = notificationSubscription.isSubscribed
            }
            updated[index] = item
        }
    }

    @SuppressLint("NewApi")
    private fun refreshState() {
        // With system notifications on and the first flag false, the toggle follows the third flag
        // when the alarm notification is on, and is switched off otherwise; loading, refreshing
        // and error are then cleared and pushEnabled is copied from the repository.
        val (arePushNotificationsPaused, isAlarmNotificationOn, arePushNotificationsPausedOnSamsung) = notificationRepository.getNotificationFlags()
        if (pushCapability.areNotificationsEnabled()) {
            if (!arePushNotificationsPaused) {
                if (isAlarmNotificationOn) {
                    applyPausedState(arePushNotificationsPausedOnSamsung)
                } else if (isPushEnabled) {
                    updateState { it.copy(isPushEnabled = false) }
                }
                updateState {
                    it.copy(
                        refreshing = false,
                        error = null,
                        pushEnabled = notificationRepository.isPushEnabled,
                        loading = false,
                    )
                }
            } else {
                // The first flag being true turns both the toggle and pushEnabled off without
                // clearing the loading flags.
                updateState { it.copy(isPushEnabled = false, pushEnabled = false) }
            }
        } else if (isPushEnabled && !permissionRequested) {
            updateState { it.copy(isPushEnabled = false) }
        }
    }

    private fun indexOfSubscription(condition: SubscriptionFilter): Int {
        // Linear scan of the current state returning the index of the first item whose
        // subscription matches, or -1 when none does or the list is empty.
        val iterator = uiState.value.notificationItems.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val subscriptionItem = iterator.next()
            if (condition.matches(subscriptionItem.notification)) {
                return index
            }
            index++
        }
        return -1
    }

    private fun updateSubscriptions(updatedNotifications: List<NotificationSubscription>, notificationsUpdated: Boolean) {
        // Indexes come from the current state and are applied to a copy in the same order, which
        // stays consistent because items are only replaced here, never added or removed.
        if (notificationsUpdated) {
            val items = uiState.value.notificationItems.toMutableList()
            updatedNotifications.forEach { subscription ->
                updateSubscription(items, subscription)
            }
            updateState {
                it.copy(
                    notificationItems = items.toImmutableList(),
                )
            }
        }
    }

    private fun indexOfId(id: Long): Int {
        return indexOfSubscription(SubscriptionIdFilter(id))
    }

    private fun indexOfMatching(notificationSubscription: NotificationSubscription): Int {
        // A match by id among items with a set id wins. Failing that, the first item with an unset
        // id, a type other than the UNKNOWN call code and the same type is used, so an unset-id
        // item of type 5 matches an incoming type 5 subscription whose id is not in the list.
        val index = indexOfId(notificationSubscription.notificationId)
        if (index != -1) {
            return index
        }
        var fallbackIndex = 0
        val iterator = uiState.value.notificationItems.iterator()
        while (iterator.hasNext()) {
            val subscription = iterator.next().notification
            if (subscription.isIdUnset && subscription.notificationType != CallEventType.UNKNOWN.callCode) {
                if (subscription.notificationType == notificationSubscription.notificationType) {
                    return fallbackIndex
                }
            }
            fallbackIndex++
        }
        return -1
    }

    private fun removeSubscription(id: Long) {
        // For example, a pause made with id -1 removes the first item with an unset id, while id
        // 42 removes the item with set id 42; no match leaves the list alone.
        val index = if (id <= 0) indexOfActive() else indexOfId(id)
        if (index != -1) {
            val items = uiState.value.notificationItems.toMutableList()
            items.removeAt(index)
            updateState {
                it.copy(
                    notificationItems = items.toImmutableList(),
                )
            }
        }
    }

    private fun handleSettings(settings: GetPushNotificationSettingsResponse) {
        // The repository is updated first so that refreshState and updatePushState read the new
        // flags; the list is then rebuilt before the toggle is reconciled.
        notificationRepository.applySettings(settings)
        applySubscriptions(settings.updatedNotifications, settings.notificationsUpdated)
        refreshState()
        if (settingsRequestPending) {
            settingsRequestPending = false
            applySettingsResponse(settings)
        } else {
            updatePushState(true)
            applyDesiredStateIfRequested()
        }
    }

    private fun applySettingsResponse(response: GetPushNotificationSettingsResponse) {
        if (pushCapability.areNotificationsEnabled()) {
            // Push is shown on only when subscribed with no paused bits, and this happens only if
            // system notifications are enabled; hasCompletedStartup is set either way.
            if (response.subscribedToPushNotifications && response.notificationsPausedBits == 0) {
                updateState { it.copy(isPushEnabled = true) }
                emitEvent(CytaFenEvent.ShowMessage(UiText.Resource(R.string.push_turned_on_message)))
            } else {
                updateState { it.copy(isPushEnabled = false) }
                emitEvent(CytaFenEvent.ShowMessage(UiText.Resource(R.string.push_turned_off_message)))
            }
            updateState { it.copy(coreFeaturesEnabled = true) }
        }
        updateState { it.copy(hasCompletedStartup = true) }
    }

    private fun loadSettings(isSwipeRefresh: Boolean) {
        // A swipe refresh keeps hasCompletedStartup as it is, so only non-swipe loads mark startup
        // incomplete.
        if (!isSwipeRefresh) {
            updateState { it.copy(hasCompletedStartup = false) }
        }
        viewModelScope.launch {
            handleSettings(getRepository().getPushNotificationSettings(customerId, true))
        }
    }

    private fun requestPause(id: Long, type: Int) {
        // The id is stored before the call so the response handler knows which item to remove.
        pausedSubscriptionId = id
        updateState { it.copy(hasCompletedStartup = false) }
        viewModelScope.launch {
            handlePauseResponse(getRepository().pauseNotifications(customerId, id, type))
        }
    }

    private fun handlePauseResponse(response: PauseNotificationResponse) {
        val urlToken = response.urlToken
        // A non-empty urlToken is shown as the message and no item is removed. An empty or null
        // token removes the item keyed by the paused subscription id.
        if (urlToken.isNullOrEmpty()) {
            removeSubscription(pausedSubscriptionId)
            emitEvent(CytaFenEvent.ShowMessage(UiText.Resource(R.string.notification_paused_toast)))
        } else {
            emitEvent(CytaFenEvent.ShowMessage(UiText.Text(urlToken)))
        }
        // Startup is marked complete whether an item was removed or the token was shown.
        updateState { it.copy(hasCompletedStartup = true) }
    }

    private fun requestSubscribe(notificationSubscription: NotificationSubscription, isSubscribed: Boolean) {
        updateState { it.copy(hasCompletedStartup = false) }
        viewModelScope.launch {
            // A subscribe sends the subscription in the first list and an unsubscribe in the
            // second, one subscription per call.
            if (isSubscribed) {
                handleSubscribeResponse(
                    getRepository().subscribeToNotifications(
                        customerId,
                        listOf(notificationSubscription),
                        emptyList()
                    )
                )
            } else {
                handleSubscribeResponse(
                    getRepository().subscribeToNotifications(
                        customerId,
                        emptyList(),
                        listOf(notificationSubscription)
                    )
                )
            }
        }
    }

    private fun applyDesiredStateIfRequested() {
        val desiredState = savedStateHandle.get<Boolean>("EXTRA_DESIRED_STATE")
        // Only a saved true triggers this; null or false do nothing. The key is removed and
        // ClearArguments emitted so the desired state is applied once.
        if (desiredState == true) {
            updateState { it.copy(isPushEnabled = true) }
            notificationRepository.setPushEnabled(true, true, null, null, null)
            savedStateHandle.remove<Boolean>("EXTRA_DESIRED_STATE")
            emitEvent(CytaFenEvent.ClearArguments)
        }
    }

    private fun handleSubscribeResponse(response: SubscribeToNotificationsResponse) {
        updateSubscriptions(response.updatedNotifications, response.notificationsUpdated)
        val urlToken = response.urlToken
        // For an unsubscribed response, a single pausable item with one recipient opens the pause
        // dialog; otherwise a non-empty urlToken is shown as the message.
        if (!response.isSubscribed) {
            if (isSingleActive(response.updatedNotifications)) {
                navigateToSubscription(response.updatedNotifications[0])
            } else if (!urlToken.isNullOrEmpty()) {
                emitEvent(CytaFenEvent.ShowMessage(UiText.Text(urlToken)))
            }
        }
        updateState { it.copy(hasCompletedStartup = true) }
    }

    private fun syncPushState() {
        val isPushEnabled = notificationRepository.isPushEnabled
        // Core features require both push enabled and subscribed in the repository, before the
        // toggle itself is reconciled.
        updateState { it.copy(pushEnabled = isPushEnabled, coreFeaturesEnabled = isPushEnabled && notificationRepository.isSubscribed) }
        refreshState()
    }

    private fun applyPausedState(arePushNotificationsPaused: Boolean) {
        // Paused turns the toggle off unless a permission prompt is pending; not paused turns it
        // on.
        if (arePushNotificationsPaused) {
            if (isPushEnabled && !permissionRequested) {
                updateState { it.copy(isPushEnabled = false) }
            }
        } else if (!isPushEnabled) {
            updateState { it.copy(isPushEnabled = true) }
        }
    }

    /**
     * Restores the push toggle and shows an error after changing the push setting failed.
     */
    private fun onTogglePushFailed() {
        settingsRequestPending = false
        // Re-enables core features and the toggle, which takes effect only when the repository
        // reports push enabled and subscribed.
        updatePushState(true)
        updateState { it.copy(isPushEnabled = false) }
        emitEvent(CytaFenEvent.ShowMessage(UiText.Resource(CommonR.string.generic_unexpected_error)))
    }

    private fun isSingleActive(updatedNotifications: List<NotificationSubscription>): Boolean {
        // For example, a list with one item that can be paused and has numRecipients 1 returns
        // true; two items, or one with three recipients, returns false.
        return updatedNotifications.size == 1 &&
            updatedNotifications[0].canBePaused &&
            updatedNotifications[0].numRecipients == 1
    }

    private fun navigateToSubscription(notificationSubscription: NotificationSubscription) {
        emitEvent(CytaFenEvent.ShowPauseNotificationDialog(notificationSubscription))
    }

    private fun updatePushState(shouldEnablePush: Boolean) {
        // When the repository reports push disabled the state is untouched; false disables both
        // controls, and true enables them only if subscribed.
        if (notificationRepository.isPushEnabled) {
            val enableCoreFeatures = notificationRepository.isSubscribed && shouldEnablePush
            updateState { it.copy(coreFeaturesEnabled = enableCoreFeatures, pushToggleEnabled = enableCoreFeatures) }
        }
    }

    companion object Factory {
        /**
         * Builds the view model with a SavedStateHandle from the creation extras and a
         * PushCapability wrapping the NotificationManagerCompat for the given context.
         */
        fun viewModelFactory(context: Context): ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(CytaFenViewModel::class) {
                val savedStateHandle = createSavedStateHandle()
                val notificationManager = NotificationManagerCompat.from(context)
                CytaFenViewModel(
                    savedStateHandle = savedStateHandle,
                    dependencyProvider = CytaFenMvvmDependencyProvider(
                        areNotificationsEnabledUseCase = PushCapability(notificationManager),
                    ),
                )
            }
        }.build()
    }

    private fun applySubscriptions(subscriptions: List<NotificationSubscription>?, notificationsUpdated: Boolean) {
        // A null or not-updated list keeps the current items; otherwise only ACTIVE subscriptions
        // are kept, so three subscriptions with two active give a list of two. Refreshing and
        // loading are cleared in every case.
        if (subscriptions != null && notificationsUpdated) {
            val items = mutableListOf<SubscriptionItem>()
            for (i in 0 until subscriptions.size) {
                val subscription = subscriptions[i]
                if (subscription.notificationState == NotificationState.ACTIVE) {
                    val item = SubscriptionItem(subscription).apply {
                        isSubscribed = subscription.isSubscribed
                    }
                    items.add(item)
                }
            }
            updateState { it.copy(notificationItems = items.toImmutableList()) }
        }
        updateState { it.copy(refreshing = false, loading = false) }
    }
    private class ActiveSubscriptionFilter : SubscriptionFilter {
        override fun matches(subscription: NotificationSubscription): Boolean {
            // Matches items whose id is unset; used to find the item to remove when a pause
            // carries no positive id.
            return subscription.isIdUnset
        }
    }
    private class SubscriptionIdFilter(
        private val id: Long,
    ) : SubscriptionFilter {
        override fun matches(subscription: NotificationSubscription): Boolean {
            // Requiring a set id keeps items with an unset id from matching by id, leaving them to
            // the type fallback in indexOfMatching.
            return !subscription.isIdUnset && subscription.notificationId == id
        }
    }
}
