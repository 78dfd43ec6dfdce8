/*
 * Serves as the process-wide Application object: it wires up the app's singletons at launch, then
 * acts as the hub that other code reaches through the AlarmApplication interface. onCreate runs a
 * fixed sequence: Firebase first, then super.onCreate, loggers and request factories, then the
 * session store. That store must be assigned before restoreSessionInfo, resetState or any accessor
 * that reads it. Cached responses, request submission and listener registration are forwarded to
 * the shared DispatcherHolder.dispatcher, while alarm, model and geofence delegates in
 * copy-on-write lists receive notifications, mostly filtered by the REQUEST_CLASS extra.
 * resetState starts location tracking and resetSession stops it, both through the
 * locationServiceRunning flag, and onEndSessionRequested tears the session down in a set order.
 */
package com.lorvirio.alarmmobile.android

import login.LoginController
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryFiltersPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.SavedFiltersProvider
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler
import app.navigation.NavigationState
import android.accounts.AccountManager
import android.app.Application
import android.app.backup.BackupManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.accessibility.AccessibilityManager

import activityhistory2.ActivityFilterStores
import activityresult.ActivityResultDispatcher
import alarm.state.ApplicationAlarmStatus
import alarm.state.CurrentCynoRelAlarmCountdown
import app.permissions.talsaren.TalsaRenParticipantPermission
import app.analytics2.AuthStatus
import app.core2.AlarmAppContract
import app.core2.AppHolder
import app.core2.SettingsStore
import appcore.ActivityLifecycleTracker
import app.util2.BrandedThemeSettings
import app.util2.AppFlagsProvider
import app.util2.AppInfo
import app.util2.FeatureFlags
import app.util2.LibraryLogAdapter
import app.util2.PushNotificationManager
import app.util2.ResourceCollections
import appearance.AppearancePreferences
import appprocessing.AppRequestProcessor
import branding.Branding
import branding.BrandingProvider
import alarm.config.EnabledSetting
import alarm.config.AlarmConfig
import app.callerid.CallerIdPreferences
import app.video.clips.ClipStorageDirectory
import app.video.clips.ZalnoZaPreferences
import app.util4.DebugConfig
import app.util4.DeviceInfo
import app.util4.DeviceStateChecker
import app.util4.Logger2
import app.network2.NetworkStateHelper
import logging2.AppLogger
import logging2.CrashReporter
import accountsetup.CredentialsAvailability
import app.shades.ShadeRepository
import app.shades.RepositoryHolder
import app.debug2.DebugKeysHolder
import device.type.SmartDeviceType
import diagnostics.TrackerConfig
import app.response.dispatch.DispatcherHolder
import app.response.dispatch.TellaDorListener
import app.drone.cache.DroneDataCache
import energy.usage.EnergyUsageImageDownloader
import app.history.events.clearEventHistoryPrefs
import app.items.FactoryRegistry
import feature.toggle.FeatureToggles
import featureflags.FeatureFlagsProvider
import app.response.GeofenceListener
import app.work.GeoServiceHolder
import app.permission8.GeofencePermissionChecker
import app.ambient.data3.ResponseRouterImpl
import app.googlesignin.GoogleSignInDependencies
import app.googlesignin.GoogleSignInManager
import com.lorvirio.alarmmobile.android.feature.video.manager.GoogleManagerDependencyProvider
import app.http.HttpException2
import app.image.ImageLoader
import app.doorbell.call2.ApptentiveWrapper
import app.doorbell.call2.ButterflyCoreWrapper
import app.doorbell.call2.ButterflyManager
import app.doorbell.call2.NfcBleController
import app.intercom.dialog.IntercomResultListener
import app.intercom3.StateCacheImpl
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.mibelia.TellaDorView
import app.mibelia.TellaDorDelegates
import metrics.Metrics
import app.customer2.MultiSystemAccessManagerImpl
import nest.properties.NestPropertiesDependencyProvider
import nest.properties.NestPropertiesManager
import app.devicestatus.NfcAvailability
import hardware.NfcState
import app.analytics5.FirebaseAnalyticsTracker
import app.analytics5.PendoAnalytics
import app.ambient.utils.PermissionHelper
import presenter.cache.PresenterCache
import app.torvavio.RequestClient
import pushdeps.DefaultDependencies
import repository.RepositoryManager
import app.auth.AuthTokenRequestFiller
import app.auth.ClientFactoryProvider
import teldezo.request.BaseSessionRequest
import teldezo.request.TeldeZoRequest
import app.ambient.data2.SessionManager2
import app.ambient.data2.SessionProviderHolder
import app.teldezo.MwsResponseHandler
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher
import app.webservice.coroutine.ResponseBase
import app.session5.SessionHolder
import app.resources2.AlarmMobileSettings
import app.resources2.ServiceClientFactory
import com.lorvirio.alarmmobilecore.android.AlarmLifeCycleHandler
import app.webservice.request.EndSessionRequest
import app.session.AlarmSessionRestorer
import app.session.SessionInfoStore
import app.session.SessionInfoRestorer
import app.session.SessionRestorer
import app.session.SessionRestorationFailureListener
import app.matter.commissioning2.CommissioningSessionHolder
import app.shortcuts.ShortcutManager2
import app.shortcuts.ShortcutStoreImpl
import socket.SocketManager
import app.alarm.state.ActivityHistoryState
import net.java.truelicense.obfuscate.ObfuscatedString
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreHolder
import app.threading.MainThreadHandler2
import command.timeout.TimeoutNotifier
import app.dashboard.toggles.ToggleKeyProvider
import app.dashboard.toggles.DebugToggles
import app.tracing.TraceSections
import voice.token.TwilioTokenRequester
import uiresources.R
import audio.permissions.AmbientVoiceAccessChecker
import app.security.WebRequest
import app.widget3.PelreRelWidgetManager

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.service.AlarmModeDeviceLocationService
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.SingletonVoiceCallHandlerFactory
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.CommandResponseBase
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.GarageCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.LightCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.LockCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.PanelCommandResponse
import com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype.commandresponse.SceneCommandResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.service.LocationService
import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.VideoStreamPreloaderCacheImpl
import com.lorvirio.alarmmobile.android.webservice.response.EndSessionResponse
import app.geofence.Counter
import geofence.FenceCrossedRequestData
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.AlarmRingtoneManager
import com.lorvirio.alarmmobile.android.feature.video.databases.CameraPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.video.databases.LocalCameraSettingsManager
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import com.lorvirio.alarmmobile.android.util.AlarmBrandingManager
import com.lorvirio.alarmmobile.android.util.BrandingManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.BaseLoginRequestListener
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.UrlBuilder
import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem
import com.lorvirio.alarmmobilegeoservices.android.database.NordeVioAdapter
import com.lorvirio.alarmmobilegeoservices.android.listener.GeoFenceDelegate
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse
import com.lorvirio.alarmmobile.core.webservice.parser.JSONParser
import com.lorvirio.alarmmobile.nordevio.geofencetransitions.GeofenceTransitionEvent
import com.lorvirio.alarmmobile.model.shared.AlarmCustomerSessionNotFoundException
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Implements SessionRestorationFailureListener so that restoreSessionInfo can pass this object to
 * the restorers, which report back through onRestoreStart, onRestoreComplete and onRestoreFailed.
 */
class AlarmMobile : Application(), AlarmApplication, SessionRestorationFailureListener {

    /**
     * Becomes true when the delayed cleanup task runs while activityCount is zero. refreshSession
     * sets it back to false, and canShowDialog and isTaskInBackground both return it.
     */
    private var cleaningUp: Boolean = false

    /**
     * Written only by setAnalyticsEnabled and returned by isNetworkAvailable.
     */
    private var hasAnalyticsEnabled: Boolean = false

    /**
     * Written by setDebugMode and returned by isInForeground.
     */
    private var isDebugMode: Boolean = false

    /**
     * Written by setLoading and returned by isPermissionGranted. onEndSessionRequested sets it
     * back to false.
     */
    private var isSessionLoaded: Boolean = false

    /**
     * Written by setBiometricEnabled and returned by isBiometricEnabled.
     */
    private var canShowLogin: Boolean = false

    /**
     * Incremented by refreshSession and addActivity, decremented by hideKeyboard and
     * removeActivity, and set to zero in onCreate. No lower bound is enforced, and the cleanup
     * task acts only when the count is exactly zero.
     */
    private var activityCount: Int = 0

    /**
     * True only after resetState takes the Play services geofence path. resetSession reads it to
     * choose between destroying the geofence manager and stopping the legacy LocationService.
     */
    private var locationServiceRunning: Boolean = false

    /**
     * Assigned a SessionInfoStore in onCreate. Any read before that assignment throws
     * UninitializedPropertyAccessException, so restoreSessionInfo, resetState and the getters
     * below depend on onCreate having reached that point.
     */
    private lateinit var sessionInfoAdapter: SettingsStore

    private val preferencesHolder: CallerIdPreferences by lazy { CallerIdPreferences(this) }

    /**
     * Created on first use. processResponse hands it the system store and the response extras
     * after every updated response.
     */
    private val syncManager: TimeoutNotifier by lazy { TimeoutNotifier(this) }

    /**
     * This store is built here as its own SystemGroupStoreDelegate; it is not fetched through
     * SystemGroupStoreHolder. It supplies customer ids, the customer count and permission checks
     * for many methods, and onEndSessionRequested clears it.
     */
    private val systemAccessManager: SystemGroupStore by lazy { SystemGroupStoreDelegate() }

    /**
     * The app's own shortcut store, used by scheduleRefresh to add per-customer shortcuts. It is
     * separate from the platform ShortcutManager that disableDynamicShortcuts queries.
     */
    private val shortcutManager: ShortcutManager2 by lazy { ShortcutStoreImpl(this) }

    /**
     * Posts the cleanup task and the deferred handleRequestError call, and is passed to
     * PushNotificationManager.init in onCreate.
     */
    private val mainThreadHandler: MainThreadHandler2 by lazy { MainThreadHandler2() }

    /**
     * hideKeyboard schedules this task 2000 ms after each removal. Example: activityCount goes
     * from 1 to 0, then refreshSession raises it to 1 within two seconds; the task still runs,
     * because refreshSession does not remove it, but the count check makes it do nothing.
     */
    private val cleanupTask = Runnable {
        // The count is checked when the task runs, not when it was posted, so an activity added in
        // the meantime cancels the work.
        if (activityCount == 0) {
            // Set before any file is touched, so canShowDialog already reports true even if
            // deletion fails partway.
            cleaningUp = true
            // Clean up our files and move on
            val filesDir = File(this@AlarmMobile.filesDir.path)
            // File.listFiles returns null for a path that is not a directory or on an I/O error,
            // hence both this guard and the null check below.
            if (filesDir.exists() && filesDir.isDirectory()) {
                // The filter matches names ending in lower-case ".mov" only; a name ending in
                // ".MOV" is kept.
                val oldMovFiles = filesDir
                    .listFiles { d: File?, name: String? ->
                        name != null && name.endsWith(".mov")
                    }
                if (oldMovFiles != null) {
                    for (file in oldMovFiles) {
                        // The boolean result of delete is ignored, so a file that cannot be
                        // removed is simply left in place.
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Also returned by the BrandingProvider lambda set in onCreate, so both paths share this one
     * lazily created instance.
     */
    override val accountInfo: Branding by lazy { BrandedThemeSettings(this, this) }

    /**
     * Created eagerly when the Application object is constructed, before onCreate, and returned
     * unchanged by getBuildConfig.
     */
    private val buildConfig: DebugConfig = AppFlagsProvider()

    /**
     * One instance is exposed through repository, getUberPollingManager and the RepositoryHolder
     * provider. onEndSessionRequested calls disconnectAll on it.
     */
    private val repositoryManager: UberPollingManager by lazy { RepositoryManager(this) }

    /**
     * A Lazy holding a SessionManager2 that getProcessor unwraps. The SessionManager2 built in
     * startTrackingService is a separate object.
     */
    @Deprecated("")
    private val requestProcessor = lazy<RequestClient> { SessionManager2() }

    private val initialRetryCount: Int = 2155

    override val retryCount: Int = 2155

    /**
     * Exposed through preferences and getAlarmLifeCycleHandler, and passed to
     * registerActivityLifecycleCallbacks in onCreate, so it also receives every activity lifecycle
     * callback.
     */
    private val defaultPreferences: AlarmLifeCycleHandler by lazy { AlarmLifeCycleHandler() }

    /**
     * Builds a Moshi polymorphic adapter that reads the "functionName" field of a command response
     * and picks the subclass whose label equals that SmartDeviceType's functionName. For example,
     * a payload whose functionName equals SmartDeviceType.LOCKS.functionName parses as
     * LockCommandResponse. Without a default, Moshi rejects a label that matches none of the five
     * subtypes.
     */
    private fun registerCommandSubtypes() {
        val commandSubtypes: PolymorphicJsonAdapterFactory<CommandResponseBase<*>> =
            PolymorphicJsonAdapterFactory.of(CommandResponseBase::class.java, "functionName")
                .withSubtype(
                    LightCommandResponse::class.java,
                    SmartDeviceType.LIGHTS.functionName
                )
                .withSubtype(
                    LockCommandResponse::class.java,
                    SmartDeviceType.LOCKS.functionName
                )
                .withSubtype(
                    GarageCommandResponse::class.java,
                    SmartDeviceType.GARAGE_DOOR.functionName
                )
                .withSubtype(
                    SceneCommandResponse::class.java,
                    SmartDeviceType.SCENES.functionName
                )
                .withSubtype(
                    PanelCommandResponse::class.java,
                    SmartDeviceType.PANELS.functionName
                )

        // Registered at the very end of onCreate, so any parsing of CommandResponseBase that runs
        // earlier than this does not see these subtypes.
        JSONParser.addAdapter(commandSubtypes)
    }

    /**
     * Picks a restorer from the stored version code returned by getMinValue. On Android TV, a
     * value from 1 to 231 uses AlarmSessionRestorer. Any device with a value from 1 to 382 that
     * did not match the first branch uses SessionInfoRestorer. A value of 0 or less, or 383 and
     * above, restores nothing.
     */
    private fun restoreSessionInfo() {
        // Restore legacy user session info when upgrading from older versions
        var restorer: SessionRestorer? = null
        val versionCode = sessionInfoAdapter.getMinValue()
        // The TV check belongs only to the first branch. A TV at version 300 therefore falls
        // through to SessionInfoRestorer, and a phone at version 100 also gets
        // SessionInfoRestorer.
        if (1 <= versionCode && versionCode < 232 && DeviceInfo.isAndroidTv(context)) {
            restorer = AlarmSessionRestorer(
                this,
                this,
                sessionInfoAdapter
            )
        } else if (1 <= versionCode && versionCode < 383) {
            restorer = SessionInfoRestorer(
                this, this,
                sessionInfoAdapter
            )
        }

        if (restorer != null) {
            // The message records which restorer was chosen and the stored version code that chose
            // it.
            Logger2.logError(
                (restorer.toString() + " attempting to restore session info preferences"
                        + ", versionCode=" + versionCode)
            )
            // Runs synchronously inside onCreate, after sessionInfoAdapter is assigned and before
            // CrashReporter reads the account key from the session.
            restorer.restore()
        }
    }

    /**
     * Called during onEndSessionRequested. Sign-out is attempted only when GoogleSignInManager
     * reports a signed-in user.
     */
    private fun stopLogging() {
        NestPropertiesManager.clear()
        if (GoogleSignInManager.isSignedIn()) {
            GoogleSignInManager.signOut()
        }
    }

    /**
     * getSystemService can return null, in which case nothing is done. Otherwise the ids of
     * dynamic and pinned shortcuts are combined and disabled in one call, so pinned shortcuts on
     * the launcher stay visible but can no longer be launched.
     */
    private fun disableDynamicShortcuts() {
        val shortcutManager = this.getSystemService(ShortcutManager::class.java)
        if (shortcutManager != null) {
            val shortcutIds: List<String> =
                (shortcutManager.getDynamicShortcuts() + shortcutManager.getPinnedShortcuts())
                    .map { shortcutInfo -> shortcutInfo.getId() }

            shortcutManager.disableShortcuts(shortcutIds)
        }
    }

    /**
     * Enables the credential controller only when NFC is not reported as unsupported and a
     * credential is already set up. Any exception is caught and logged, so onCreate continues past
     * this step.
     */
    private fun enableNfcService() {
        try {
            if (NfcAvailability(this).detectNfcState() != NfcState.NFC_NOT_SUPPORTED) {
                if (CredentialsAvailability().hasCredentialsSetup(this)) {
                    NfcBleController(this).onSuccess()
                    Logger2.logVerbose("Nfc Service is now enabled")
                }
            }
        } catch (e: Exception) {
            Logger2.logErrorThrowable(e, "Could not enable NFC Mobile Credential service")
        }
    }

    /**
     * True only when Build.FINGERPRINT equals "robolectric" exactly; on a real device the
     * fingerprint never takes that value.
     */
    private val isRobolectric: Boolean
        /**
         * Checks if our code is running with Robolectric (used in local unit tests)
         * so that certain services can be handled in an appropriate manner.
         */
        get() = "robolectric" == Build.FINGERPRINT

    /**
     * Skipped entirely under Robolectric. FirebaseApp.getInstance throws IllegalStateException
     * when no default app exists yet, and that exception is what routes control to building
     * options from BuildConfig values and initializing Firebase by hand. Runs before
     * super.onCreate.
     */
    private fun initFirebase() {
        if (!isRobolectric) {
            // Attempt to initialize Firebase for push notifications
            try {
                FirebaseApp.getInstance()
                Logger2.logInfo("Successfully got existing Firebase instance, device supports FCM notifications.")
            } catch (ise: IllegalStateException) {
                Logger2.logInfo("Firebase hasn't been initialized yet. Attempting to initialize FirebaseApp for FCM.")
                val options =
                    FirebaseOptions.Builder()
                        .setApiKey(ObfuscatedString(BuildConfig.OBFUSCATED_GOOGLE_API_KEY).toString())
                        .setApplicationId(ObfuscatedString(BuildConfig.OBFUSCATED_GOOGLE_APP_ID).toString())
                        .setDatabaseUrl(ObfuscatedString(BuildConfig.OBFUSCATED_FIREBASE_DATABASE_URL).toString())
                        .setGcmSenderId(ObfuscatedString(BuildConfig.OBFUSCATED_GCM_DEFAULT_SENDER_ID).toString())
                        .setStorageBucket(ObfuscatedString(BuildConfig.OBFUSCATED_FIREBASE_STORAGE_URL).toString())
                        .setProjectId(ObfuscatedString(BuildConfig.OBFUSCATED_PROJECT_ID).toString())
                        .build()
                // A failure here is logged and swallowed, so the app keeps starting without FCM.
                // CrashReporter.setCustomKeys runs only if initialization succeeded.
                try {
                    FirebaseApp.initializeApp(this, options)
                    CrashReporter.setCustomKeys(this)
                } catch (e: Exception) {
                    Logger2.logErrorThrowable(
                        e,
                        "FirebaseApp initialization failed with an exception. Notifications will not be received by FCM"
                    )
                }
            }
        }
    }

    private fun setupHooks() {
        // Do nothing
    }

    private fun initEmpty() {
        // Do nothing
    }

    /**
     * Registers Apptentive with two BuildConfig values. It then sets the config on the
     * ActivityLifecycleTracker singleton before registering it both for activity lifecycle
     * callbacks and as a dispatcher delegate through addListener, so the config is in place before
     * any callback arrives.
     */
    private fun initSdkAndCallbacks() {
        val clientIdBytes = BuildConfig.OBFUSCATED_APPTENTIVE_KEY
        val clientSecretBytes = BuildConfig.OBFUSCATED_APPTENTIVE_SIGNATURE
        ApptentiveWrapper.register(
            this,
            ObfuscatedString(clientIdBytes).toString(),
            ObfuscatedString(clientSecretBytes).toString()
        )

        val activityLifecycleTracker = ActivityLifecycleTracker

        activityLifecycleTracker.config = TrackerConfig()
        registerActivityLifecycleCallbacks(activityLifecycleTracker)
        addListener(activityLifecycleTracker)
    }

    /**
     * Applies the stored night-mode choice during onCreate, before any activity is created.
     */
    private fun initLocalStore() {
        val appearancePreferences = AppearancePreferences(this.context)
        appearancePreferences.applyNightMode()
    }

    /**
     * Gets or creates the ButterflyManager with a fresh SessionManager2 and a
     * ButterflyCoreWrapper, then calls stopSession on it. It is called from onEndSessionRequested.
     */
    private fun startTrackingService() {
        // be sure to stop session
        ButterflyManager.getOrCreate(
            this,
            SessionManager2(),
            ButterflyCoreWrapper(context)
        )
            .stopSession()
    }

    /**
     * Stops the ambient service at most once: the loop breaks at the first customer holding the
     * TalsaRen participant permission. If no customer holds it, the service is left alone. A
     * missing customer session is logged at debug level instead of being thrown.
     */
    private fun stopAmbientMonitoring() {
        try {
            for (customerId in systemAccessManager.getCustomerIds()) {
                if (systemAccessManager.checkCustomerPermission(
                        customerId,
                        TalsaRenParticipantPermission()
                    )
                ) {
                    AmbientService2.getInstance(this).stopService()
                    break
                }
            }
        } catch (customerException: AlarmCustomerSessionNotFoundException) {
            Logger2.logDebug("Exception when stopping Ambient monitoring: $customerException")
        }
    }

    private fun sendLoggedOutBroadcast() {
        // setPackage limits delivery to this app's own receivers. FLAG_RECEIVER_FOREGROUND lets
        // receivers run at foreground priority with the shorter foreground timeout.
        sendBroadcast(
            Intent(
                "com.lorvirio.alarmmobile.android.LOGGED_OUT"
            ).setPackage(packageName)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        )
    }

    /**
     * The request carries getAccountCount, which onEndSessionRequested reads before it clears the
     * system store. Its listener only logs a successful response.
     */
    private fun sendEndSession() {
        val endSessionRequest =
            EndSessionRequest(getAccountCount())
        endSessionRequest.listener = object : MwsResponseHandler<EndSessionResponse>(this@AlarmMobile, endSessionRequest) {
            override fun onResponse(response: EndSessionResponse) {
                Logger2.logInfo("End Session call token Valid!")
            }
        }

        // With ambient voice access, a Twilio access-token request is submitted together with the
        // end-session request in one submitRequests call; otherwise only the end-session request
        // is sent.
        if (systemAccessManager.checkPermission(AmbientVoiceAccessChecker())) {
            val twilioTokenRequest = TwilioTokenRequester(this).requestAccessToken()
            getProcessor().submitRequests(twilioTokenRequest, endSessionRequest)
        } else {
            getProcessor().submitRequests(endSessionRequest)
        }
    }

    /**
     * When the geofence manager is running, it is destroyed; otherwise the legacy LocationService
     * is stopped, which has no effect if that service was never started. Either way the flag ends
     * false, so startLocationService reports false until resetState runs the Play services path
     * again.
     */
    override fun resetSession() {
        Logger2.logInfo("Stopping location service")
        if (locationServiceRunning) {
            GeoServiceHolder.getManager().destroy()
        } else {
            stopService(Intent(this, LocationService::class.java))
        }
        locationServiceRunning = false
    }

    /**
     * Clears only the presenter cache. The clearSession(Boolean) overload further down runs the
     * full onEndSessionRequested teardown instead.
     */
    override fun clearSession() {
        PresenterCache.clear()
    }

    /**
     * Stores the response through putResponse first, then dispatches it with its extras to the
     * dispatcher's listeners.
     */
    override fun <T : ResponseBase> showResponse(response: T, extraData: Bundle) {
        putResponse(response)
        DispatcherHolder.dispatcher.dispatchResponse(response, extraData)
    }

    override fun clearCache() {
        DispatcherHolder.dispatcher.clearCache()
    }

    /**
     * Decides from the cached AmbientGartaNiaDataResponse whether the ambient service should run.
     * Example: with registration status 2, the TalsaRen permission and dataShareAccept true,
     * triggerUpdateStart is called. With status 1, or with dataShareAccept false, the service is
     * stopped. With no cached response, or an id of -1, the method returns early and leaves the
     * service as it is.
     */
    override fun clearNotifications() {
        val gartaNiaDataResponse =
            getResponse(AmbientGartaNiaDataResponse::class.java)

        val gartaNiaData =
            if (gartaNiaDataResponse != null) gartaNiaDataResponse.ambientGartaNiaData else null
        if (gartaNiaData == null || gartaNiaData.ambientGartaNiaId == -1) {
            return
        }

        val ambientId = gartaNiaData.ambientGartaNiaId
        val permissions = gartaNiaData.ambientGartaNiaPermissions
        if (gartaNiaData.deviceRegistrationStatus == 2
            && systemAccessManager.checkPermission(TalsaRenParticipantPermission())
        ) {
            val dataShareAccept = permissions.dataShareAccept
            if (dataShareAccept) {
                AmbientService2.getInstance(this)
                    .triggerUpdateStart(getAccountCount(), ambientId, permissions)
                return
            }
        }
        AmbientService2.getInstance(this).stopService()
    }

    /**
     * The message, which may be null, is passed unchanged to the view on the main thread.
     */
    override fun showOutageMessage(outageMessage: String?) {
        TellaDorDelegates.postToMainThread { view: TellaDorView ->
            view.showMessage(
                outageMessage
            )
        }
    }

    /**
     * Stores the login id through the session store's setPosition.
     */
    override fun loginById(loginId: Int) {
        this.sessionInfoAdapter.setPosition(loginId)
    }

    /**
     * Does nothing unless FeatureFlags.isTrialEnabled() is true. Otherwise the action and customer
     * id go to AlarmModeDeviceLocationService in the intent.
     */
    override fun startDeviceLocationService(action: String, customerId: Int) {
        if (FeatureFlags.isTrialEnabled()) {
            this.startService(
                Intent(this, AlarmModeDeviceLocationService::class.java)
                    .setAction(action)
                    .putExtra("customerId", customerId)
            )
        }
    }

    override fun isConnected(): Boolean {
        return NetworkStateHelper.hasNetwork(context)
    }

    /**
     * Read from the R.bool.isTablet resource, so the value follows the resource qualifiers of the
     * current configuration. isTablet returns the same value.
     */
    override val isReady: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    override fun setBiometricEnabled(hasReauthenticatedWithBiometric: Boolean) {
        this.canShowLogin = hasReauthenticatedWithBiometric
    }

    override fun isBiometricEnabled(): Boolean {
        return this.canShowLogin
    }

    override fun setLoading(isLoading: Boolean) {
        this.isSessionLoaded = isLoading
    }

    /**
     * Always false.
     */
    override fun isAsyncEnabled(): Boolean {
        return false
    }

    override val isPermissionGranted: Boolean
        get() = this.isSessionLoaded

    override fun setDebugMode(debugModeActive: Boolean) {
        this.isDebugMode = debugModeActive
    }

    override val isInForeground: Boolean
        get() = this.isDebugMode

    /**
     * A new ResponseDispatcher is built on every call, with the feature toggles fetched at that
     * moment, so a toggle change takes effect on the next stored response.
     */
    override fun <T : ResponseBase> putResponse(response: T) {
        ResponseDispatcher(
            BaseResponseProcessorConfig(this, DispatcherHolder.dispatcher, DebugToggles.getFeatureToggles())
        ).dispatch(response)
    }

    /**
     * This and the cache accessors below all forward to the shared DispatcherHolder.dispatcher;
     * this class holds no response cache of its own.
     */
    override fun <T : ResponseBase> hasResponse(type: Class<T>): Boolean {
        return DispatcherHolder.dispatcher.hasResponse(type)
    }

    override fun <T : ResponseBase> getResponse(type: Class<T>): T? {
        return DispatcherHolder.dispatcher.getResponse(type)
    }

    override fun <T : ResponseBase> removeResponse(type: Class<T>) {
        DispatcherHolder.dispatcher.removeResponse(type)
    }

    override fun <T : ResponseBase> clearResponses(type: Class<T>) {
        DispatcherHolder.dispatcher.clearResponses(type)
    }

    override fun <T : WebRequest<*>> submit(request: T) {
        DispatcherHolder.dispatcher.dispatchRequest(request)
    }

    override fun <T : BaseMwsResponse> handleResponse(response: T, extraData: Bundle) {
        DispatcherHolder.dispatcher.dispatchBaseResponse(response, extraData)
    }

    /**
     * Dispatches the updated response first, then gives the timeout notifier the system store and
     * the same extras.
     */
    override fun <T : BaseMwsResponse> processResponse(response: T, extraData: Bundle) {
        DispatcherHolder.dispatcher.dispatchUpdatedResponse(response, extraData)
        syncManager.handleTimeout(systemAccessManager, extraData)
    }

    /**
     * Shows the fragment through the view on the main thread. The posted handleRequestError call
     * passes a null exception, and handleRequestError dispatches an error only for a non-null
     * exception.
     */
    override fun <T : WebRequest<*>> onRequestSucceeded(request: T) {
        TellaDorDelegates.postToMainThread { view: TellaDorView -> view.showFragment(request) }
        mainThreadHandler.post { handleRequestError(request, null) }
    }

    override fun <T : WebRequest<*>> handleRequestError(
        request: T,
        httpException: HttpException2?
    ) {
        // A null exception dispatches nothing.
        httpException?.let { DispatcherHolder.dispatcher.dispatchRequestError(request, it) }
    }

    /**
     * Either argument may be null; both are passed to the dialog on the main thread.
     */
    override fun <T : WebRequest<*>> onRequestFailed(request: T?, httpException: HttpException2?) {
        TellaDorDelegates.postToMainThread { view: TellaDorView -> view.showDialog(request, httpException) }
    }

    /**
     * The error is reported by request class name, not by request instance.
     */
    override fun cancelRequest(requestClassName: String) {
        DispatcherHolder.dispatcher.notifyRequestError(requestClassName)
    }

    override fun getBuildConfig(): DebugConfig {
        return buildConfig
    }

    override val preferences: AlarmLifeCycleHandler
        get() = defaultPreferences

    override fun restoreState(extraData: Bundle) {
        DispatcherHolder.dispatcher.dispatchExtraData(extraData)
    }

    override fun handleExtras(extraData: Bundle) {
        DispatcherHolder.dispatcher.dispatchBundle(extraData)
    }

    /**
     * Stores the token through setTitle, then calls scheduleRefresh. scheduleRefresh adds
     * shortcuts only when the stored hint, not this token, is non-empty.
     */
    override fun handleTellaDor(tellaDorToken: String) {
        sessionInfoAdapter.setTitle(tellaDorToken)
        scheduleRefresh()
    }

    override fun onSessionStarted() {
        TellaDorDelegates.postToMainThread { view: TellaDorView -> view.onLoginStarted() }
    }

    override fun onSessionEnded() {
        TellaDorDelegates.postToMainThread { view: TellaDorView -> view.onRetry() }
    }

    /**
     * Turns the geofence flag on, then runs resetState, which can restart location tracking if
     * permissions and a geofence password are present.
     */
    override fun onSessionExpired() {
        sessionInfoAdapter.setGeofenceEnabled(true)
        resetState()
    }

    /**
     * Returns whether the accessibility touch-exploration mode is on. isTalkbackEnabled returns
     * the same value.
     */
    override fun hasPendingLogin(): Boolean {
        return (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
            .isTouchExplorationEnabled
    }

    override fun onLoginRequired() {
        TellaDorDelegates.postToMainThread { view: TellaDorView -> view.onCancel() }
    }

    /**
     * Returns the name of the first account of type "com.amazon.account" on Fire TV, or of type
     * "com.google" elsewhere. If no such account is visible to the app, the result is an empty
     * string. getTvAccountName returns this value.
     */
    override val sessionToken: String
        get() {
            val accountManager = AccountManager.get(this)
            val googleAccountType =
                if (DeviceInfo.isFireTv(this)) "com.amazon.account" else "com.google"
            val googleAccounts =
                accountManager.getAccountsByType(googleAccountType)
            return if (googleAccounts.isEmpty()) {
                ""
            } else {
                googleAccounts[0].name
            }
        }

    override fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
        this.hasAnalyticsEnabled = analyticsEnabled
    }

    /**
     * Acts only when the analytics flag is on and SocketManager.checkAndSetInitialized(true)
     * returns false. The socket is then initialized for the given customer and the device is
     * registered.
     */
    override fun onCustomerChanged(customerId: Int) {
        if (FeatureFlags.isAnalyticsEnabled()
            && !SocketManager.checkAndSetInitialized(true)
        ) {
            Logger2.logInfo("Missing socket session auth token. Making request to get a new one.")
            SocketManager.initializeForCustomer(customerId)
            SocketManager.instance.registerDevice()
        }
    }

    override val isNetworkAvailable: Boolean
        get() = this.hasAnalyticsEnabled

    /**
     * Also serves as customerId and getSelectedCustomerId. Example: with three customers in the
     * system store, all three return 3.
     */
    fun getAccountCount(): Int {
        return systemAccessManager.getCustomerCount()
    }

    override val customerId: Int
        get() = getAccountCount()

    /**
     * True only on Android 11 or later when the device declares the hinge-angle sensor feature.
     */
    override fun isLocked(): Boolean {
        return DeviceInfo.isAtLeastAndroid11()
                && context.packageManager.hasSystemFeature(
            "android.hardware.sensor.hinge_angle"
        )
    }

    /**
     * A failure is logged at warning level through the PII-aware throwable logger and is not
     * rethrown, so onCreate continues.
     */
    override fun onRestoreFailed(ex: Exception) {
        Logger2.logWarningPiiThrowable(ex, "SessionInfoPreferences restoration failed")
    }

    override fun onRestoreComplete() {
        Logger2.logError("SessionInfoPreferences restoration succeeded")
    }

    override fun onRestoreStart() {
        Logger2.logError("SessionInfoPreferences restoration attempt")
    }

    /**
     * Returns cleaningUp, which is true from the moment the cleanup task runs with zero activities
     * until the next refreshSession.
     */
    override fun canShowDialog(): Boolean {
        return this.cleaningUp
    }

    /**
     * Removing any pending cleanup before posting a new one means a burst of removals leaves a
     * single task. Example: two removals 500 ms apart produce one cleanup 2000 ms after the
     * second.
     */
    override fun hideKeyboard() {
        activityCount--
        mainThreadHandler.removeCallbacks2(cleanupTask)
        mainThreadHandler.postDelayed2(cleanupTask, 2000L)
    }

    override val context: Context
        get() = applicationContext

    /**
     * True when either the processor's raw session token or the stored hint is non-empty. When
     * both are null or empty, the user counts as logged out.
     */
    override fun isLoggedIn(): Boolean {
        val rawSessionToken = getProcessor().getRawSessionToken()
        val hint = sessionInfoAdapter.getHint()
        return !(rawSessionToken.isNullOrEmpty())
                || !(hint.isNullOrEmpty())
    }

    /**
     * Raises the count and clears cleaningUp but does not remove an already posted cleanup task;
     * that task rechecks the count when it runs.
     */
    override fun refreshSession() {
        activityCount++
        this.cleaningUp = false
    }

    /**
     * Does nothing, and leaves locationServiceRunning unchanged, unless both the full and the
     * background location permissions are granted. A running geofence manager is stopped first. A
     * new service starts only when a geofence password is stored; any non-null value counts,
     * including an empty one. Example: permissions granted but no password means the old service
     * is stopped and nothing replaces it.
     */
    override fun resetState() {
        if (PermissionHelper.hasAllLocationPermissions(this) && PermissionHelper.hasBackgroundLocationPermission(this)) {
            // Stop any existing location services
            if (locationServiceRunning) {
                resetSession()
            }
            if (sessionInfoAdapter.getGeofencePassword() != null) {
                if (DeviceInfo.isPlayServicesAvailable(this)) {
                    Logger2.logInfo("Google Play services is available. Starting Geofencing service")
                    val serviceClient = ServiceClientFactory(
                        context,
                        AlarmMobileSettings.getSubmitUrl(),
                        this
                    ).createBasicClient()
                    // The geofence manager is configured with the geofence permission check, the
                    // response router and a basic client pointed at the submit URL. This must
                    // happen before getManager is used below.
                    GeoServiceHolder.configure(
                        systemAccessManager.checkPermission(GeofencePermissionChecker()),
                        ResponseRouterImpl,
                        serviceClient
                    )
                    GeoServiceHolder.getManager()
                        .setTriggerListener(object : GeofenceListener {
                            // Sends one "GeofenceExpired" analytics event per triggering fence,
                            // with the battery-optimization state as a string and the fence
                            // request id. If the event reports no fences, nothing is tracked.
                            override fun onGeofenceTransition(geofencingEvent: GeofenceTransitionEvent) {
                                val batteryOptimizationEnabled =
                                    DeviceStateChecker(this@AlarmMobile.context)
                                        .isBatteryOptimizationEnabled().toString()

                                val triggeringLocation =
                                    geofencingEvent.triggeringLocation
                                val fences =
                                    geofencingEvent.triggeringGeofences

                                if (fences != null) {
                                    for (fence in fences) {
                                        val pendoVals: MutableMap<String, Any> =
                                            HashMap()
                                        pendoVals.put("BatteryOptimizationEnabled", batteryOptimizationEnabled)
                                        pendoVals.put("FenceIdAndFenceType", fence.requestId)
                                        if (triggeringLocation != null) {
                                            // Date.toString formats in the device's default time
                                            // zone, for example "Mon Jan 01 10:00:00 GMT 2024".
                                            val fenceCrossedTime =
                                                Date(triggeringLocation.time).toString()
                                            pendoVals.put("FenceCrossedTime", fenceCrossedTime)
                                        }
                                        // The expiration time is the wall-clock time when the
                                        // callback runs, not a value taken from the event.
                                        val currentDate = Calendar.getInstance().time
                                        val fenceExpirationTime = currentDate.toString()
                                        pendoVals.put("FenceExpirationTime", fenceExpirationTime)
                                        PendoAnalytics.trackEventWithProperties(
                                            "GeofenceExpired",
                                            pendoVals
                                        )
                                    }
                                }
                            }
                        })

                    // Only this path sets the flag, so resetSession later destroys the geofence
                    // manager rather than stopping LocationService.
                    locationServiceRunning = true
                } else {
                    Logger2.logInfo("Google Play services is not available. Starting legacy location service")
                    this.startService(Intent(this, LocationService::class.java))
                    // Leaves the flag false, which makes resetSession stop this legacy service
                    // instead of touching the geofence manager.
                    locationServiceRunning = false
                }
            }
        }
    }

    /**
     * Every caller shares the one SessionManager2, created on the first call.
     */
    override fun getProcessor(): RequestClient {
        return requestProcessor.value
    }

    /**
     * The stored hint acts as the logged-in check here: an empty or null hint adds no shortcuts,
     * and otherwise shortcuts are added for every customer id in the system store.
     */
    override fun scheduleRefresh() {
        // Reschedule the shortcuts
        val sessionToken = sessionInfoAdapter.getHint()
        if (!(sessionToken.isNullOrEmpty())) {
            shortcutManager.addShortcuts(this, systemAccessManager.getCustomerIds())
        }
    }

    override val repository: UberPollingManager
        get() = repositoryManager

    /**
     * Created once per Application instance and never replaced, so it keeps its state across
     * sessions.
     */
    override val navigationState = NavigationState()

    /**
     * The order matters. Steps that read customer ids or the account count (stopAmbientMonitoring
     * and sendEndSession) run before systemAccessManager.clear further down. Clearing the geofence
     * password means a later resetState starts no location service. The logged-out broadcast goes
     * out only after session data and caches are reset.
     */
    override fun onEndSessionRequested(sendEndSessionRequest: Boolean) {
        Logger2.logVerbose("cleared session")
        this.stopAmbientMonitoring()
        // Reaches the service only when the trial flag is on; otherwise no stop action is sent.
        startDeviceLocationService("AlarmModeDeviceCollectionActionStop")
        SingletonVoiceCallHandlerFactory.clearInstance()

        this.stopLogging()

        // True sends an end-session request to the server; false only logs out locally through the
        // processor.
        if (sendEndSessionRequest) {
            this.sendEndSession()
        } else {
            getProcessor().logout()
        }

        // Cancel all image tasks and clean up the associated caches
        ImageLoader.clearCache(this)
        EnergyUsageImageDownloader.getInstance().clearCache()

        // Reset session data
        clearSession()
        FactoryRegistry.reset()
        val sessionInfo = sessionInfoAdapter
        sessionInfo.save()
        sessionInfo.reset()
        sessionInfo.hide()
        // With the password gone, resetState finds null and starts neither the geofence manager
        // nor LocationService until a new password is stored.
        sessionInfo.clearGeofencePassword()
        sessionInfo.apply()
        DispatcherHolder.dispatcher.clearCache()
        repository.disconnectAll()
        // From here on, getAccountCount and the customer id reflect the cleared store, which is
        // why everything that needs them has already run.
        systemAccessManager.clear()
        sessionInfo.show()
        sessionInfo.refresh()
        sessionInfo.finish()
        ResourceCollections.clearCaches()
        // Dynamic and pinned launcher shortcuts are disabled, so none of them can open the
        // logged-out app with an old customer.
        disableDynamicShortcuts()
        // After this, isPermissionGranted returns false.
        setLoading(false)
        sendLoggedOutBroadcast()
        ApplicationAlarmStatus.setAlarmActive(false)
        ActivityHistoryState.reset(CurrentCynoRelAlarmCountdown)
        val tellaDorHandler = SessionHolder.state
        tellaDorHandler?.clearResponse()
        ApptentiveWrapper.initialize()
        // The caller-id contact URI is overwritten with an empty string rather than removed.
        preferencesHolder.saveContactUri("")

        // Reset activity/history filters
        ActivityFilterStores.resetAll()

        DebugToggles.getFeatureToggles().refresh()

        // Disconnect socket
        SocketManager.instance.disconnect()

        // Disable Pendo tracking
        PendoAnalytics.applyAuthStatus(AuthStatus.DISABLED_DUE_TO_NULL_OR_ERROR)
        PendoAnalytics.stopTracking()

        // Clear event history preferences
        clearEventHistoryPrefs(context)

        // Clear saved clips preferences
        ZalnoZaPreferences.clearAllBraleRioPreferences(this.context)

        // Stops the ButterflyManager session; see startTrackingService.
        this.startTrackingService()

        CommissioningSessionHolder.clear()

        // Clear active data sets
        DroneDataCache.clearCache()
        StateCacheImpl.clear()

        VideoStreamPreloaderCacheImpl.clear()
    }

    /**
     * The download URL, which may be null, is passed to the view on the main thread.
     */
    override fun onNewVersionAvailable(newVersionDownloadUrl: String?) {
        TellaDorDelegates.postToMainThread { view: TellaDorView -> view.showError(newVersionDownloadUrl) }
    }

    /**
     * Listeners are held by the shared dispatcher, not by this class.
     */
    override fun removeListener(delegate: TellaDorListener) {
        DispatcherHolder.dispatcher.removeDelegate(delegate)
    }

    override fun addListener(delegate: TellaDorListener) {
        DispatcherHolder.dispatcher.addDelegate(delegate)
    }

    /**
     * Returns the same session store as getSessionInfoAdapter, so the lateinit rule applies here
     * too.
     */
    override val router: SettingsStore
        get() = this.sessionInfoAdapter

    /**
     * Must follow this order: Firebase before super.onCreate, the session store assigned before it
     * is restored and read, resetState after the store is restored and before commit, and command
     * subtypes registered last. The start time comes from elapsedRealtime, which is unaffected by
     * wall-clock changes.
     */
    override fun onCreate() {
        // Start timing onCreate() initialization
        val startTimeMs = SystemClock.elapsedRealtime()
        TraceSections.beginSection("AlarmMobile.onCreate")
        setupHooks()
        initFirebase()

        super.onCreate()

        // Keep reference to instances
        applicationInstance = this
        // The companion instance is set just before this line, so static callers can reach the
        // application from here on; before onCreate they would throw.
        AppHolder().setAppInstance(this)
        AppLogger.init(this, "Alarm", "release")
        Logger2.logInfo("------------------------------- Application com.lorvirio.alarmmobile.android --------------------------------")
        // Record the onCreate() start time
        Metrics.recordStartAt("OnCreate", startTimeMs)
        DebugKeysHolder.setSource(ToggleKeyProvider())

        val adapter = LibraryLogAdapter()
        AlarmVideoLogger.init(adapter)
        app.logging.Logger2.setDelegate(adapter)
        BaseSessionRequest.initialize(AuthTokenRequestFiller)
        ClipStorageDirectory.initialize(this.context)
        TeldeZoRequest.initialize(ClientFactoryProvider())

        // The first assignment of the lateinit store. restoreSessionInfo reads it at once, and so
        // does every later step that touches session data.
        sessionInfoAdapter = SessionInfoStore(this)
        restoreSessionInfo()

        // Runs after restoreSessionInfo, so the account key it reads is the migrated value when a
        // restore took place.
        CrashReporter.setDeviceUid(AppInfo.getAccountKeyFromSession(this))

        PushNotificationManager.init(this, DefaultDependencies, mainThreadHandler)
        com.lorvirio.alarmmobile.android.util.PushNotificationManager.init(this)

        PendoAnalytics.initialize(this, app.doorbell.call2.PendoAnalytics)

        FirebaseAnalyticsTracker.initialize(this)

        initEmpty()

        // The lambda returns the lazily created accountInfo, so the branding settings are built
        // the first time the provider is asked, not here.
        BrandingProvider.setProvider {
            Logger2.logVerbose("Initializing AlarmBrandingManager!")
            accountInfo
        }

        FeatureFlagsProvider.setProvider { AlarmConfig() }

        FeatureToggles.setProvider { EnabledSetting() }

        // The holder builds a MultiSystemAccessManagerImpl on demand; this class itself keeps
        // using its own SystemGroupStoreDelegate.
        SystemGroupStoreHolder.setProvider {
            Logger2.logVerbose("Initializing MultiSystemAccessManager!")
            MultiSystemAccessManagerImpl(this)
        }

        SessionProviderHolder.setProvider { AppRequestProcessor() }

        RepositoryHolder.setProvider { repository }

        // initialize Google Sign-In singleton
        GoogleSignInManager.initialize(this, GoogleSignInDependencies())
        com.lorvirio.alarmmobile.android.feature.video.manager.GoogleSignInManager.init(this, GoogleManagerDependencyProvider())

        NestPropertiesManager.initialize(this, NestPropertiesDependencyProvider())

        // Initialize SDKS and related callbacks
        initSdkAndCallbacks()

        // When the label is empty, a random UUID string is stored through setSummary, and
        // BackupManager.dataChanged asks the system to schedule a backup of the change.
        if (sessionInfoAdapter.getLabel().isEmpty()) {
            sessionInfoAdapter.setSummary(UUID.randomUUID().toString())
            BackupManager(this).dataChanged()
        }

        // The same generation step for the unit, stored through setIcon, but without notifying the
        // backup manager.
        if (sessionInfoAdapter.getUnit().isEmpty()) {
            sessionInfoAdapter.setIcon(UUID.randomUUID().toString())
        }

        // May start location tracking at launch when location permissions and a geofence password
        // are present.
        resetState()

        // Commits the generated identifiers and any changes from resetState to the session store.
        sessionInfoAdapter.commit()

        // Initialize Activity Count
        activityCount = 0

        // Registered after resetState and commit, so the lifecycle handler receives callbacks for
        // every activity created afterwards.
        registerActivityLifecycleCallbacks(preferences)

        initLocalStore()

        // Enable the NFC mobile credential service when a credential is available
        enableNfcService()

        // Refresh Safety Button widget
        PelreRelWidgetManager.refreshComponentStates(this.context)

        val intercomResultListener = IntercomResultListener()
        ActivityResultDispatcher.registerDelegate(
            "INCOMING_VIMD_INTERCOM_CALL",
            intercomResultListener
        )

        TraceSections.endSection()

        // Runs after the trace section closes but before the end metric, so its time counts toward
        // OnCreate but not toward the trace.
        registerCommandSubtypes()

        // Capture total onCreate() method time
        Metrics.recordEndAt("OnCreate")
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices. The unregister here matches the intercom delegate registered in onCreate.
     */
    override fun onTerminate() {
        getProcessor().restartProcessor()

        // Cancel all image tasks and clean up the associated caches
        ImageLoader.clearCache(this)
        EnergyUsageImageDownloader.getInstance().clearCache()

        ActivityResultDispatcher.unregisterDelegate(
            "INCOMING_VIMD_INTERCOM_CALL"
        )

        super.onTerminate()
    }

    /**
     * Copy-on-write lists let each forEach below iterate over a snapshot, so a delegate that adds
     * or removes itself during a notification causes no ConcurrentModificationException.
     * Registration through addIfAbsent prevents duplicates.
     */
    private val alarmDelegates = CopyOnWriteArrayList<AlarmDelegate>()

    private val modelDelegates = CopyOnWriteArrayList<ModelDelegate>()

    private val geoFenceDelegates = CopyOnWriteArrayList<GeoFenceDelegate>()

    /**
     * Written by setCustomerChanged and returned by hasCustomerChanged; nothing here resets it on
     * its own.
     */
    private var customerChanged: Boolean = false

    private var showGreeting: Boolean = false

    /**
     * Written and read only through the Google Play services warning getter and setter below.
     */
    private var warnedAboutGooglePlayServices: Boolean = false

    /**
     * These three fields keep the last two-factor challenge so later getters can return it.
     * tfaCustomer set to -1 means no challenge is in progress.
     */
    private var tfaInstructionsText: String? = null

    private var tfaCanRequestNewCode: Boolean = false

    private var tfaCustomer: Int = -1

    private var tellaDorRequestListener: BaseLoginRequestListener<*>? = null

    /**
     * The URL builder, camera settings manager and ringtone manager are each created the first
     * time their getter is called.
     */
    private val urlBuilder = lazy { UrlBuilder(this) }

    private val localCameraSettingsManager = lazy {
        LocalCameraSettingsManager(CameraPreferencesAdapter(this))
    }

    private val alarmRingtoneManager = lazy { AlarmRingtoneManager(this, this) }

    /**
     * Keyed by cardTypeEnum, so adding a second card of the same type replaces the first.
     */
    private val reorderableCards = HashMap<Int, ReorderableCard>()

    private val alarmBrandingManager: BrandingManager by lazy { AlarmBrandingManager(this, this) }

    /** The geofence flags and password that the geofence manager reads live in the session info. */
    private val nordeVioAdapter = object : NordeVioAdapter {
        override fun setGeoFenceIsEnabled(isEnabled: Boolean) = sessionInfoAdapter.setGeofenceEnabled(isEnabled)
        override fun getGeoFenceIsEnabled(): Boolean = sessionInfoAdapter.isGeofenceEnabled()
        override fun setGeoFencePassword(password: String?) = sessionInfoAdapter.setGeofencePassword(password)
        override fun getGeoFencePassword(): String? = sessionInfoAdapter.getGeofencePassword()
        override fun clearGeoFencePassword() = sessionInfoAdapter.clearGeofencePassword()
    }

    /**
     * Null extras, a missing REQUEST_CLASS key or a null value all become an empty string, which
     * is then tested against each delegate's isUpdateRelevant.
     */
    private fun relevantModelDelegates(extras: Bundle?): List<ModelDelegate> =
        relevantModelDelegates(extras?.getString("REQUEST_CLASS", "") ?: "")

    /**
     * filter returns a new list, so delegates added during the notification are not called in that
     * round.
     */
    private fun relevantModelDelegates(requestClass: String): List<ModelDelegate> =
        modelDelegates.filter { it.isUpdateRelevant(requestClass) }

    override fun post(runnable: Runnable): Boolean = mainThreadHandler.post(runnable)

    /**
     * The no-argument form reaches every alarm delegate; the Bundle form below reaches only model
     * delegates relevant to the bundle's REQUEST_CLASS.
     */
    override fun doRequestFinished() {
        alarmDelegates.forEach { it.doRequestFinished() }
    }

    override fun doRequestFinished(data: Bundle) {
        relevantModelDelegates(data).forEach { it.doRequestFinished(data) }
    }

    /**
     * Counts an activity in; see refreshSession.
     */
    override fun addActivity() = refreshSession()

    /**
     * Counts an activity out and reschedules the .mov cleanup; see hideKeyboard.
     */
    override fun removeActivity() = hideKeyboard()

    override fun addAlarmDelegate(delegate: AlarmDelegate) {
        alarmDelegates.addIfAbsent(delegate)
    }

    override fun removeAlarmDelegate(delegate: AlarmDelegate) {
        alarmDelegates.remove(delegate)
    }

    override fun <T : BaseMwsResponse> notifyModelDelegates(response: T, extras: Bundle) {
        relevantModelDelegates(extras).forEach { it.handleUpdate(response, extras) }
    }

    override fun notifySessionExpired() {
        alarmDelegates.forEach { it.notifySessionExpired() }
    }

    /**
     * The challenge details are stored before delegates are notified, so a delegate that calls the
     * TFA getters sees the new values. Example: customerId 7 makes isTfaInProgress true, while -1
     * leaves it false.
     */
    override fun notifyChallengeCodeRequired(customerId: Int, instructions: String?, canRequestNewCode: Boolean) {
        tfaCustomer = customerId
        tfaInstructionsText = instructions
        tfaCanRequestNewCode = canRequestNewCode
        alarmDelegates.forEach { it.notifyChallengeCodeRequired(customerId, instructions, canRequestNewCode) }
    }

    override fun <T : BaseMwsResponse> notifyUberPollingSucceeded(response: T, extras: Bundle) {
        relevantModelDelegates(extras).forEach { it.uberPollingSucceeded(response, extras) }
    }

    override fun <T : BaseMwsResponse> notifyUberPollingTimedOut(
        requestResponse: T,
        extras: Bundle,
        pollResponses: ArrayList<in UberPollItem>
    ) {
        relevantModelDelegates(extras).forEach { it.uberPollingTimedOut(requestResponse, extras) }
    }

    override fun notifyPollingStarted(data: Bundle) {
        relevantModelDelegates(data).forEach { it.handlePollingStarted(data) }
    }

    override fun notifyInsufficientPermissions() {
        alarmDelegates.forEach { it.notifyInsufficientPermissions() }
    }

    override fun notifyTwoFactorCodeResponseStatus(response: SendTwoFactorCodeResponse, success: Boolean) {
        alarmDelegates.forEach { it.notifyTwoFactorCodeResponseStatus(response, success) }
    }

    override fun notifyTwoFactorResponseStatus(
        response: SubmitTwoFactorChallengeCodeResponse,
        contactInfo: String?,
        helpUrl: Int,
        isDestructive: Boolean
    ) {
        alarmDelegates.forEach { it.notifyTwoFactorResponseStatus(response, contactInfo, helpUrl, isDestructive) }
    }

    override fun <T : BaseSessionRequest<*>> notifyNoConnection(request: T) {
        // canonicalName is null for anonymous and local classes, which then match delegates by an
        // empty string.
        val requestClass = request.javaClass.canonicalName ?: ""
        relevantModelDelegates(requestClass).forEach { it.handleNoConnection(request) }
    }

    override fun <T : BaseSessionRequest<*>> notifyUnexpectedError(request: T) {
        alarmDelegates.forEach { it.notifyUnexpectedError(request) }
    }

    override fun notifyVersionTooOld(downloadUrl: String?) {
        alarmDelegates.forEach { it.notifyVersionTooOld(downloadUrl) }
    }

    override fun notifyServerError() {
        alarmDelegates.forEach { it.notifyServerError() }
    }

    override fun notifyOutageReported(outageAlert: String?) {
        alarmDelegates.forEach { it.notifyOutageReported(outageAlert) }
    }

    override fun notifyOnRetryDialogCanceled(requestClassName: String) {
        relevantModelDelegates(requestClassName).forEach { it.onRetryDialogCanceled(requestClassName) }
    }

    override fun notifyOnRetryDialogConfirmed(requestClassName: String) {
        relevantModelDelegates(requestClassName).forEach { it.onRetryDialogConfirmed(requestClassName) }
    }

    /**
     * This group maps the cache interface onto the dispatcher-backed response cache. Lookups use
     * lastRequestClass only, and shouldRefreshCachedResponse is true exactly when hasResponse is
     * false.
     */
    override fun <T : BaseMwsResponse> cacheResponse(responseToCache: T) = putResponse(responseToCache)

    override fun <T : BaseMwsResponse, U : BaseMwsResponse, V : BaseSessionRequest<U>> getCachedResponse(
        lastRequestClass: Class<T>,
        currRequest: V
    ): T? = getResponse(lastRequestClass)

    override fun <T : BaseMwsResponse> shouldRefreshCachedResponse(lastRequestClass: Class<T>): Boolean =
        !hasResponse(lastRequestClass)

    override fun <T : BaseMwsResponse> invalidateCachedResponse(lastRequestClass: Class<T>) = removeResponse(lastRequestClass)

    override fun <T : BaseMwsResponse> clearCachedResponse(lastRequestClass: Class<T>) = clearResponses(lastRequestClass)

    /**
     * Runs the full logout teardown, and the flag decides whether the server is told. The
     * no-argument clearSession only clears the presenter cache.
     */
    override fun clearSession(isSessionIntentional: Boolean) = onEndSessionRequested(isSessionIntentional)

    override fun clearPresenterCache() = clearSession()

    override fun addModelDelegate(modelDelegate: ModelDelegate) {
        modelDelegates.addIfAbsent(modelDelegate)
    }

    override fun removeModelDelegate(modelDelegate: ModelDelegate) {
        modelDelegates.remove(modelDelegate)
    }

    override fun addGeoFenceDelegate(delegate: GeoFenceDelegate) {
        geoFenceDelegates.addIfAbsent(delegate)
    }

    override fun removeGeoFenceDelegate(delegate: GeoFenceDelegate) {
        geoFenceDelegates.remove(delegate)
    }


    override fun hasCustomerChanged(): Boolean = customerChanged

    override fun setCustomerChanged(hasCustomerChanged: Boolean) {
        customerChanged = hasCustomerChanged
    }

    /**
     * Reports the accessibility touch-exploration state through hasPendingLogin.
     */
    override fun isTalkbackEnabled(): Boolean = hasPendingLogin()

    override fun getAlarmLifeCycleHandler(): AlarmLifeCycleHandler = preferences

    override fun isUserLoggedIn(): Boolean = isLoggedIn()

    /**
     * Returns cleaningUp, which is true only after the cleanup task has run with zero activities.
     */
    override fun isTaskInBackground(): Boolean = canShowDialog()

    override fun isInAlarm(): Boolean = ApplicationAlarmStatus.isAlarmActive()

    override fun setIsInAlarm(isInAlarm: Boolean) = ApplicationAlarmStatus.setAlarmActive(isInAlarm)

    /**
     * Runs the ambient start or stop decision made in clearNotifications.
     */
    override fun startStopAmbientService() = clearNotifications()

    override fun isTablet(): Boolean = isReady

    /**
     * Clears the dispatcher's response cache.
     */
    override fun onEnvironmentChanged() = clearCache()

    /**
     * Adds shortcuts again only if the stored hint is non-empty.
     */
    override fun restoreShortcuts() = scheduleRefresh()

    override fun setShowGreeting(showGreeting: Boolean) {
        this.showGreeting = showGreeting
    }

    override fun getTvAccountName(): String = sessionToken

    /**
     * The action runs whenever DefaultDependencies delivers a token, and this method returns
     * without waiting for it.
     */
    override fun updateFirebaseToken(action: AlarmApplication.FirebaseTokenAction) {
        DefaultDependencies.requestToken { token -> action.doAction(token) }
    }

    override fun getTfaInstructions(): String? = tfaInstructionsText

    override fun canRequestNewTfaCode(): Boolean = tfaCanRequestNewCode

    override fun getTfaCustomerId(): Int = tfaCustomer

    override fun getSelectedCustomerId(): Int = customerId

    /**
     * The only state this reads is tfaCustomer: notifyChallengeCodeRequired sets it and
     * notifyTfaError sets it back to -1.
     */
    override fun isTfaInProgress(): Boolean = tfaCustomer != -1

    override fun wasUserWarnedAboutGooglePlayServices(): Boolean = warnedAboutGooglePlayServices

    override fun setUserWarnedAboutGooglePlayServices(wasWarned: Boolean) {
        warnedAboutGooglePlayServices = wasWarned
    }

    override fun addReorderableCard(card: ReorderableCard) {
        reorderableCards[card.cardTypeEnum] = card
    }

    override fun getDashboardCardFragment(reorderableCardId: Int): ReorderableCard? = reorderableCards[reorderableCardId]

    override fun clearReorderableCards() = reorderableCards.clear()

    override fun getUberPollingManager(): UberPollingManager = repositoryManager

    /**
     * Returns the video feature's GoogleSignInManager, not the app.googlesignin one initialized
     * first in onCreate.
     */
    override fun getGoogleSignInManager() =
        com.lorvirio.alarmmobile.android.feature.video.manager.GoogleSignInManager

    override fun getLocalCameraSettingsManager(): LocalCameraSettingsManager = localCameraSettingsManager.value

    override fun getNestPropertiesManager(): NestPropertiesManager = NestPropertiesManager

    override fun <T : BaseLoginRequestListener<*>> setTellaDorRequestListener(listener: T) {
        tellaDorRequestListener = listener
    }

    override fun setTellaDorTokenAndRestoreShortcuts(tellaDorToken: String) = handleTellaDor(tellaDorToken)

    private val seamlessLoginController by lazy { LoginController(this) }

    override fun getLoginController(): LoginController = seamlessLoginController

    override fun notifyAccountSetup(response: TellaDorNewResponse) {
        alarmDelegates.forEach { it.notifyAccountSetupRequired(response) }
    }

    /**
     * Ends the two-factor state before notifying delegates, but leaves the stored instructions and
     * the can-request flag at their previous values.
     */
    override fun notifyTfaError(instructionsText: String?) {
        tfaCustomer = -1
        alarmDelegates.forEach { it.notifyTfaError(instructionsText) }
    }

    /**
     * longVersionCode needs API 28 or later, and toInt keeps only the low 32 bits, so any
     * versionCodeMajor value is dropped.
     */
    override fun getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()

    override fun notifyGeoFenceHttpRequestFailed(data: Bundle) {
        // A missing REQUEST_CLASS key becomes an empty string; only delegates for which
        // isGeoFenceUpdateRelevant returns true receive the failure.
        geoFenceDelegates.filter { it.isGeoFenceUpdateRelevant(data.getString("REQUEST_CLASS", "")) }
            .forEach { it.handleHttpRequestFailed(data) }
    }

    override fun <T : BaseGeoFenceResponse> notifyGeoFenceDelegateSuccess(response: T, data: Bundle) {
        // onUpdate calls this with an empty Bundle, so such updates reach only delegates that
        // accept an empty REQUEST_CLASS.
        geoFenceDelegates.filter { it.isGeoFenceUpdateRelevant(data.getString("REQUEST_CLASS", "")) }
            .forEach { it.handleSuccess(response, data) }
    }

    override fun <T : BaseGeoFenceResponse> notifyGeoFenceDelegateAuthenticationFailure(response: T, data: Bundle) {
        geoFenceDelegates.filter { it.isGeoFenceUpdateRelevant(data.getString("REQUEST_CLASS", "")) }
            .forEach { it.handleAuthenticationFailure(response, data) }
    }

    override fun getAlarmRingtoneManager(): AlarmRingtoneManager = alarmRingtoneManager.value

    override fun getCurrentCynoRelAlarmCountdownTime(): Long = CurrentCynoRelAlarmCountdown.getCountdown()

    override fun setCurrentCynoRelAlarmCountdownTime(time: Long) = CurrentCynoRelAlarmCountdown.setCountdown(time)

    override fun getUrlBuilder(): UrlBuilder = urlBuilder.value

    override fun getSessionInfoAdapter(): SettingsStore = sessionInfoAdapter

    override fun getShortcutPreferencesAdapter(): ShortcutManager2 = shortcutManager

    private val activityHistoryFiltersPreferencesAdapter by lazy { ActivityHistoryFiltersPreferencesAdapter(this) }

    override fun getActivityHistoryFiltersPreferencesAdapter(): SavedFiltersProvider = activityHistoryFiltersPreferencesAdapter

    override fun getEnergyUsageImageDownloader(): EnergyUsageImageDownloader = EnergyUsageImageDownloader.getInstance()

    override fun getCallerIdSharedPrefs(): CallerIdPreferences = preferencesHolder

    override fun getVoiceCallHandler(listener: VoiceCallHandler.VoiceCallHandlerListener) =
        SingletonVoiceCallHandlerFactory.getVoiceCallHandler(this, listener)

    override fun startLocationService(): Boolean {
        resetState()
        return locationServiceRunning
    }

    override fun stopLocationService() = resetSession()

    override fun getPushManager(): com.lorvirio.alarmmobile.android.util.PushNotificationManager =
        com.lorvirio.alarmmobile.android.util.PushNotificationManager.getInstance()

    override fun getBrandingManager(): BrandingManager = alarmBrandingManager

    override fun getNordeVioAdapter(): NordeVioAdapter = nordeVioAdapter

    /** A geofence update that reaches the application is handed to the geofence delegates. */
    override fun onUpdate(response: BaseGeoFenceResponse) = notifyGeoFenceDelegateSuccess(response, Bundle())

    /**
     * Packs the arguments into FenceCrossedRequestData with 0 in the second position, the accuracy
     * narrowed to Float, the given date, the current time and a null last argument. The cast to
     * WebRequest<T> is not checked at runtime because of type erasure, so a wrong T only surfaces
     * when the response is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseGeoFenceResponse> buildFenceCrossedRequest(
        geoFenceId: Long,
        geoFenceTransition: Int,
        latitude: Double,
        longitude: Double,
        accuracy: Double,
        date: Date
    ): WebRequest<T> = ResponseRouterImpl.fenceCrossedRequest<Counter>(
        FenceCrossedRequestData(geoFenceId, 0, geoFenceTransition, latitude, longitude, accuracy.toFloat(), date, Date(), null)
    ) as WebRequest<T>

    /**
     * Like buildFenceCrossedRequest, this relies on an unchecked cast that the JVM cannot verify
     * at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseGeoFenceResponse> buildFenceSyncRequest(): WebRequest<T> =
        ResponseRouterImpl.createRequest<Counter>() as WebRequest<T>

    companion object {
        // Set in onCreate right after super.onCreate. Both getters below throw
        // UninitializedPropertyAccessException if called before then.
        private lateinit var applicationInstance: AlarmMobile

        @Deprecated("")
        @JvmStatic
        val instance: AlarmMobile
            get() = applicationInstance

        /**
         * The same instance under the name that the request and utility classes call.
         */
        @JvmStatic
        fun getApplicationInstance(): AlarmMobile = applicationInstance
    }
}
