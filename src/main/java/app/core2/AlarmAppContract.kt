/*
 * Declares what the rest of the app needs from the running application: session and login state,
 * the shared settings store, polling manager, lifecycle handler, branding and context, plus
 * operations on sessions, caches, loading state, web service responses and request errors. It
 * extends ProcessorContext and SessionApi, so one implementation serves those roles as well. Three
 * members carry defaults: appPreferences hands back router, features builds a value, and
 * startDeviceLocationService defaults customerId. Implementations supply everything else.
 */
package app.core2

import android.content.Context
import android.os.Bundle
import app.ambient.data2.SessionApi
import app.http.HttpException2
import app.torvavio.ProcessorContext
import app.navigation.NavigationState
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import branding.Branding
import com.lorvirio.alarmmobilecore.android.AlarmLifeCycleHandler
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

interface AlarmAppContract : ProcessorContext, SessionApi  {
    val router: SettingsStore
    /** The passcode screens' name for the same store. */
    val appPreferences: SettingsStore get() = router
    val sessionToken: String
    val context: Context
    val repository: UberPollingManager
    val preferences: AlarmLifeCycleHandler
    val accountInfo: Branding
    /**
     * The system's features as the audio helpers ask for them.
     */
    val features: AppFeatures get() = AppFeatures()
    val retryCount: Int
    val navigationState: NavigationState

    val isPermissionGranted: Boolean
    val isReady: Boolean
    val isInForeground: Boolean
    fun isLoggedIn(): Boolean
    fun isLocked(): Boolean
    /**
     * Whether the app is restricted (the new user setup screen then hides its FAB): the application's own
     * `Context.isRestricted()`.
     */
    fun isRestricted(): Boolean
    fun isBiometricEnabled(): Boolean
    fun hasPendingLogin(): Boolean
    fun canShowDialog(): Boolean
    val isNetworkAvailable: Boolean
    override fun onSessionExpired()

    fun refreshSession()
    fun setAnalyticsEnabled(enabled: Boolean)
    fun clearCache()
    fun clearSession()
    fun resetSession()
    fun setBiometricEnabled(enabled: Boolean)
    /**
     * A caller that omits customerId passes -1.
     */
    fun startDeviceLocationService(action: String, customerId: Int = -1)
    fun loginById(loginId : Int)
    fun setLoading(visible: Boolean)
    fun hideKeyboard()
    fun resetState()
    fun restoreState(extraData: Bundle)
    fun handleTellaDor(tellaDorToken: String)
    fun scheduleRefresh()
    fun clearNotifications()
    fun <T : BaseMwsResponse> handleResponse(response: T, extraData: Bundle)
    fun <T : BaseMwsResponse> processResponse(response: T, extraData: Bundle)
    fun cancelRequest(requestClassName: String)
    fun setDebugMode(enabled: Boolean)
    /**
     * httpException is nullable, so implementations must handle an error reported without one.
     */
    fun <T : WebRequest<*>> handleRequestError(request: T, httpException: HttpException2?)
}
