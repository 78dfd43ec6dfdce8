package app.util2

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.firebase.FirebaseTokenHandler
import app.notification.push.MultiSystemNotificationClient
import app.notification.push.NotificationClient
import app.notification.push.RoutingPushSettingsClient
import app.permissions.gates.CytaFenAccessGate
import app.threading.MainThreadExecutor
import kotlin.Triple as Tuple3
import app.util4.Logger2.logDebug
import app.util4.Logger2.logInfo
import app.util4.Logger2.logInfoPii
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import java.util.HashMap
import network.callbacks.NoOpRequestCallbacks
import permissions6.PermissionsManager

/**
 * This is for use calling the notification settings web service.
 */
object PushNotificationManager : PushNotificationSettings {

    // region Member Variables
    private lateinit var application: AlarmAppContract
    /**
     * Used to post code to the UI thread.
     */
    private lateinit var uiThreadHandler: MainThreadExecutor
    /**
     * Used to get the FCM token
     */
    private lateinit var fireBaseTokenHandler: FirebaseTokenHandler

    /**
     * The push notification settings for each customer we've subscribed to.
     */
    private val pushSettingsByCustomer = HashMap<Int, GetPushNotificationSettingsResponse>()

    // endregion

    //region Presenter Object Creation
    /**
     * Lazily created multi-system push notification settings client.
     */
    private val lazyClientOne: NotificationClient by lazy { createClientOne() }

    /**
     * Lazily created routing push notification settings client.
     */
    private val lazyClientTwo: RoutingPushSettingsClient by lazy { createClientTwo() }

    /**
     * Gets the ID of the selected customer, or -1 when no customer is logged in.
     *
     * @return the ID of the selected customer.
     */
    private val customerId : Int
        get() = application.customerId
    // endregion

    /**
     * Initializes the dependencies used by the push notification settings clients.
     *
     * @param app Used to access the AlarmApplication.  Must not be null.
     * @param firebaseTokenHandler Used to get FCM tokens.  Must not be null.
     * @param mvpHandler Used to post ui code.  Must not be null.
     */
    @Synchronized
    fun init(
        app: AlarmAppContract,
        firebaseTokenHandler: FirebaseTokenHandler,
        mvpHandler: MainThreadExecutor
    ) {
        // init must run before any other member is used; every lateinit field here throws until it
        // is assigned. The lazy clients capture whichever application is set when they are first
        // used, so calling init again does not rebuild them.
        application = app
        fireBaseTokenHandler = firebaseTokenHandler
        uiThreadHandler = mvpHandler
    }

    //region Token Handling Methods
    /**
     * Posts an FCM token refresh to the UI thread.
     */
    @Synchronized
    fun postTokenRefresh() {
        // The posted block runs later on the UI thread, after this method has released the lock.
        // runTokenRefresh takes the lock again there.
        uiThreadHandler.post { runTokenRefresh() }
    }

    /**
     * Refreshes the FCM token while holding this object's lock.
     */
    private fun runTokenRefresh() {
        // refreshFcmToken is also @Synchronized. JVM monitors are reentrant, so taking the same
        // lock twice here does not deadlock.
        synchronized(this) { refreshFcmToken() }
    }

    /**
     * Runs the code necessary to update the FCM token.
     */
    @Synchronized
    private fun refreshFcmToken() {
        // onFcmTokenUpdated takes no lock of its own and runs whenever requestToken delivers the
        // token.
        fireBaseTokenHandler.requestToken { token -> onFcmTokenUpdated(token) }
    }

    /**
     * Runs the operation to send the new FCM token to the system when it is updated.
     *
     * @param token The new FCM token.
     */
    private fun onFcmTokenUpdated(token: String?) {
        // This logs before the null check, so null tokens are logged too.
        logInfoPii("updating FCM token: $token")
        if (token != null) {
            // When customerId is -1 (no selected customer), the token is dropped rather than
            // queued for later.
            if (customerId != -1) {
                getClientTwo().updateFirebaseToken(token)
            } else {
                logInfo("Attempted to update FCM token, but customer is not logged in")
            }
        } else {
            // If token is null, we don't want to send it.
            logDebug("Attempted to updated FCM token, but it is null")
        }
    }
    // endregion

    //region PushNotificationSettings Implementation
    /**
     * This is called by the push-related presenters.  It toggles whether we subscribe to push,
     * and sends the token
     *
     * @param enable Represents if the settings toggle is turned on:  push is enabled
     * @param successAction The callback to let the presenter know that the system has subscribed.
     * @param failAction The callback that is executed if the FCM token is null.
     * @param alreadySubscribedAction The callback executed when the user has already
     * subscribed
     */
    @Synchronized
    override fun setPushEnabled(enable: Boolean,
        getUpdatedNotificationsOnSubscribeToPush: Boolean,
        successAction: Callback?,
        failAction: Callback?,
        alreadySubscribedAction: Callback?) {
        val analyticInfo = HashMap<String, String>()
        analyticInfo.put("deviceId", application.router.getLabel())

        if (enable) {
            enablePush(analyticInfo, getUpdatedNotificationsOnSubscribeToPush, successAction, failAction, alreadySubscribedAction)
        } else {
            disablePush(analyticInfo)
        }
    }

    /**
     * Checks the device notifications permission for the selected customer.
     *
     * @return true, if the check passes.
     */
    @get:Synchronized
    override val isPushEnabled: Boolean get() {
        // Only the permission gate is read, not pushSettingsByCustomer. This can return true while
        // the cached settings say unsubscribed.
        return SystemGroupStoreDelegate().runWithContext { canUnsubscribeFilter(this) }
    }

    /**
     * Checks whether push notifications may be enabled for the selected customer.
     *
     * @return true, if push notifications may be enabled.
     */
    @get:Synchronized
    override val isSubscribed: Boolean get() {
        // This is the feature gate that enablePush uses to decide whether it may subscribe at all.
        return SystemGroupStoreDelegate().runWithContext { canSubscribeFilter(this) }
    }

    @Synchronized
    override fun fetchSettings(getUpdatedNotifications: Boolean) {
        getClientOne().refreshNotifications(getUpdatedNotifications)
    }

    @Synchronized
    override fun applySettings(response: GetPushNotificationSettingsResponse) {
        // Stores under the current customerId and replaces any earlier entry. With no customer
        // selected it is stored under -1.
        pushSettingsByCustomer[customerId] = response

        if (response.subscribedToPushNotifications) {
            // Only the values 0, 1 and 2 are handled. Any other value logs nothing and changes
            // nothing.
            when (response.notificationsPausedBits) {
                0 -> logInfo("device subscribed to notifications, notifications are not paused.")
                1 -> logInfo("device subscribed to notifications but they are paused by the user.")
                // This is called while the lock is held. The nested @Synchronized call reenters
                // the same monitor.
                2 -> refreshFcmToken()
            }
        } else {
            logInfo("device is not subscribed to notifications.")
        }
    }

    @get:Synchronized
    override val notificationFlags: Tuple3<Boolean, Boolean, Boolean> get() {
        // The first flag is true only when nothing is cached for this customer. In that case the
        // other two flags are always false.
        val settings = pushSettingsByCustomer[customerId]

        return if (settings != null) {
            Tuple3(
                false,
                settings.subscribedToPushNotifications,
                settings.pushNotificationsPaused
            )
        } else {
            Tuple3(true, false, false)
        }
    }
    // endregion

    //region
    @Synchronized
    private fun subscribeWithToken(
        getUpdatedNotifications: Boolean,
        successAction: Callback,
        failAction: Callback
    ) {
        fireBaseTokenHandler.requestToken { token ->
            logInfoPii("Subscribing to push notifications. FCM token: $token")
            if (token != null) {
                // successAction runs only for a non-null token, right after registerDevice
                // returns. failAction runs only for a null token.
                getClientTwo().registerDevice(getUpdatedNotifications, token)

                successAction.onComplete()
            } else {
                // If the FCM token is null, we'd like to call the next action
                logDebug("Attempted to subscribe to push, but the FCM token was null.")
                failAction.onComplete()
            }
        }
    }

    @Synchronized
    private fun setPushPaused(pauseOn: Boolean) {
        logInfo("Updating push pause state. pauseOn=$pauseOn")
        getClientTwo().pausePushNotifications(pauseOn)
    }

    /**
     * Used to check if the app should be able to unsubscribe from push notifications
     */
    private val canUnsubscribeFilter: (it: PermissionsManager) -> Boolean = {
        CytaFenAccessGate().checkCytaFenPermission(it)
    }

    /**
     * used to check if the app should be able to subscribe to push notifications.
     */
    private val canSubscribeFilter: (it: PermissionsManager) -> Boolean = {
        CytaFenAccessGate().checkCytaFenFeature(it)
    }

    /**
     * Helper method to disable push notifications
     *
     * @param analyticInfo - Map with current device id
     */
    private fun disablePush(analyticInfo: HashMap<String, String>) {
        // A subscribed customer is paused on the server, keeping its cached entry. Otherwise a
        // fresh unsubscribed placeholder replaces whatever was cached. Analytics is logged in both
        // cases.
        if (pushSettingsByCustomer[customerId]?.subscribedToPushNotifications == true) {
            setPushPaused(true)

            pushSettingsByCustomer[customerId]?.apply {
                pushNotificationsPaused = true
                notificationsPausedBits = 1
            }
        } else {
            val settings = GetPushNotificationSettingsResponse()
            settings.subscribedToPushNotifications = false

            pushSettingsByCustomer[customerId] = settings
        }

        AnalyticsEvents.trackToggleWithParameters(false, "Push Notifications", "Notification Settings", analyticInfo)
    }

    private fun enablePush(
        analyticInfo: HashMap<String, String>,
        getUpdatedNotificationsOnSubscribeToPush: Boolean,
        successAction: Callback?,
        failAction: Callback?,
        alreadySubscribedAction: Callback?
    ) {
        // Without the feature gate nothing is sent, no callback runs and no analytics is logged.
        if (isSubscribed) {
            // An already-subscribed customer gets only alreadySubscribedAction; successAction and
            // failAction never run in this branch.
            if (pushSettingsByCustomer[customerId]?.subscribedToPushNotifications == true) {
                // Unpause push
                setPushPaused(false)

                // Fetch the token again to update it.
                refreshFcmToken()

                pushSettingsByCustomer[customerId]?.apply {
                    subscribedToPushNotifications = true
                    pushNotificationsPaused = false
                    notificationsPausedBits = 0
                }

                alreadySubscribedAction?.onComplete()
            } else {
                // The callbacks and the map entry share this one object. Their flag update lands
                // in the cache whether the token arrives before or after it is stored below.
                val settings = GetPushNotificationSettingsResponse()
                subscribeWithToken(getUpdatedNotificationsOnSubscribeToPush,
                        onSubscribeSuccess(settings, successAction),
                        onSubscribeFailure(settings, failAction))

                pushSettingsByCustomer[customerId] = settings
            }

            // This is logged as soon as the subscribe request starts, before the token result is
            // known.
            AnalyticsEvents.trackToggleWithParameters(true, "Push Notifications", "Notification Settings", analyticInfo)
        } else {
            logDebug("Attempted to enable push but selected customer doesn't have permission to!")
        }
    }

    /**
     * Marks the shared settings object subscribed before notifying the optional caller callback.
     */
    private fun onSubscribeSuccess(settings: GetPushNotificationSettingsResponse, successAction: Callback?): Callback {
        return Callback {
            settings.subscribedToPushNotifications = true
            successAction?.onComplete()
        }
    }


    /**
     * Marks the shared settings object unsubscribed before notifying the optional caller callback.
     */
    private fun onSubscribeFailure(settings: GetPushNotificationSettingsResponse, failAction: Callback?): Callback {
        return Callback {
            settings.subscribedToPushNotifications = false
            failAction?.onComplete()
        }
    }
    // endregion

    //region Interfaces
    /**
     * Interface to allow passing of code necessary to update the view after FCM token is returned.
     */
    fun interface Callback {
        fun onComplete()
    }

    //region Methods to Allow Isolation of Web Services
    //region Methods for Subscription and UnSubscription Operations
    /**
     * Creates the multi-system push notification settings client.
     */
    private fun createClientOne(): MultiSystemNotificationClient {
        // Runs on first use of lazyClientOne, so init must have run by then. Each client gets its
        // own session manager and store delegate.
        return MultiSystemNotificationClient(application, SessionManager2(), NoOpRequestCallbacks(), SystemGroupStoreDelegate())
    }

    /**
     * Returns a session aware push notification settings client.
     * @return the reference to the web service.
     */
    private fun getClientOne(): NotificationClient {
        return lazyClientOne
    }

    /**
     * Creates an instance of the web service.
     */
    private fun createClientTwo(): RoutingPushSettingsClient {
        return RoutingPushSettingsClient(application, SessionManager2(), NoOpRequestCallbacks(), SystemGroupStoreDelegate())
    }

    /**
     * Returns a session aware push notification settings client.
     * @return the reference to the web service.
     */
    private fun getClientTwo(): RoutingPushSettingsClient {
        return lazyClientTwo
    }
    // endregion
    //endregion
    // endregion
}
