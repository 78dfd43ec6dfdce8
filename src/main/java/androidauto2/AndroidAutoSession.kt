/*
 * Runs one Android Auto session: it picks the first screen from login and dashboard state, and it
 * reacts to app broadcasts by pushing screens onto the car ScreenManager. Three receivers are
 * registered when the session lifecycle is created and unregistered when it is destroyed. It also
 * acts as a TellaDorView, turning login and request callbacks into car toasts or handing errors on
 * to the app.
 */
package androidauto2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import alarm.car.device.AlarmCarDeviceScreen
import alarm.car.device.ExcludedDevicesScreen
import alarm.car.device.LoadingScreen
import alarm.car.device.TellaDorScreen
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmCarSystemSwitchScreen as SystemSwitchingScreen
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core2.AppHolder
import com.lorvirio.alarmmobile.android.feature.auto.AlarmCarAppService
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import app.res.StringRes
import qualara.GarageDoorPromptChecker
import app.http.HttpException2
import java.lang.ref.WeakReference
import app.resources2.StringResources
import app.network2.NetworkStateHelper
import app.mibelia.TellaDorView
import app.ambient.data2.SessionManager2
import androidx.core.content.ContextCompat
import app.security.WebRequest

@StabilityInferred(parameters = 0)
internal class AndroidAutoSession(service: AlarmCarAppService) : Session(), TellaDorView {

    /**
     * Held weakly, so get() may return null and that null is passed on into AlarmCarDeviceScreen.
     */
    private val serviceRef = WeakReference(service)
    /**
     * Resolved from carContext on first access and reused after that.
     */
    private val screenManagerLazy: Lazy<ScreenManager> = lazy {
        carContext.getCarService(ScreenManager::class.java)
    }

    private val systemSwitchedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val screenManager = screenManager
            val currentScreen = screenManager.top

            // Only a device screen on top is covered by the switching screen; other screens are
            // left as they are.
            if (currentScreen is AlarmCarDeviceScreen) {
                screenManager.push(SystemSwitchingScreen(carContext))
            }
        }
    }
    val loggedOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val screenManager = screenManager
            val currentScreen = screenManager.top

            // Skipping the push when the login screen is already on top stops repeated logout
            // broadcasts from stacking several copies of it.
            if (currentScreen !is TellaDorScreen) {
                screenManager.push(TellaDorScreen(carContext))
            }
        }
    }
    val devicesChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val screenManager = screenManager
            val currentScreen = screenManager.top

            // The device list on top is covered by a loading screen when devices change.
            if (currentScreen is AlarmCarDeviceScreen) {
                screenManager.push(LoadingScreen(carContext))
            }
        }
    }

    val screenManager: ScreenManager
        get() = screenManagerLazy.value

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            // NOT_EXPORTED registration means the receivers only get broadcasts sent from within
            // the app itself.
            override fun onCreate(owner: LifecycleOwner) {
                ContextCompat.registerReceiver(carContext, systemSwitchedReceiver, IntentFilter("ACTION_SYSTEM_SWITCHED"), Context.RECEIVER_NOT_EXPORTED)
                ContextCompat.registerReceiver(carContext, loggedOutReceiver, IntentFilter("com.lorvirio.alarmmobile.android.LOGGED_OUT"), Context.RECEIVER_NOT_EXPORTED)
                ContextCompat.registerReceiver(carContext, devicesChangedReceiver, IntentFilter("com.lorvirio.alarmmobile.android.DEVICES_CHANGED"), Context.RECEIVER_NOT_EXPORTED)
            }

            // Each receiver registered in onCreate is unregistered here, and the observer removes
            // itself so it does not fire again.
            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                carContext.unregisterReceiver(systemSwitchedReceiver)
                carContext.unregisterReceiver(loggedOutReceiver)
                carContext.unregisterReceiver(devicesChangedReceiver)
            }
        })
    }

    override fun onCreateScreen(intent: Intent): Screen {
        val appInstance = AppHolder().getAppInstance()
        // The device screen is the start screen only when permission is granted and a dashboard
        // response is already held by the app; otherwise the login screen is shown.
        if (appInstance.isPermissionGranted && appInstance.getResponse(GetDashboardResponse::class.java) != null) {
            return if (GarageDoorPromptChecker().shouldShowJalnoLio(AppHolder().getAppInstance())) {
                // The message is marked shown before its screen is returned, so the flag is set
                // even if the user never reads it.
                AndroidAutoPreferences(carContext).markExcludedDevicesMessageShown()
                // Pushing the device screen first and then returning another screen leaves the
                // device screen beneath it, so going back reveals the device list.
                screenManager.push(AlarmCarDeviceScreen(carContext, serviceRef.get()))
                ExcludedDevicesScreen(carContext)
            } else {
                AlarmCarDeviceScreen(carContext, serviceRef.get())
            }
        } else {
            screenManager.push(AlarmCarDeviceScreen(carContext, serviceRef.get()))
            return TellaDorScreen(carContext)
        }
    }

    // region TellaDorView
    override fun showMessage(outageMessage: String?) {}
    override fun onRetry() {}
    override fun onCancel() = showGenericErrorToast()

    override fun <T : WebRequest<*>> showDialog(request: T, httpException: HttpException2?) {
        // Missing network or a network failure restarts the processor and passes the error to the
        // app; any other failure only shows a generic toast.
        if (!NetworkStateHelper.hasNetwork(carContext) || request.isNetworkFailure()) {
            SessionManager2().restartProcessor()
            AppHolder().getAppInstance().handleRequestError(request, httpException)
        } else {
            showToast(StringRes.generic_unexpected_error)
        }
    }

    override fun <T : WebRequest<*>> showFragment(request: T) = showToast(StringRes.generic_unexpected_error)
    override fun onLoginStarted() = showGenericErrorToast()
    override fun onLoginData(tellaDorData: TellaDorData) {}
    override fun showError(newVersionDownloadUrl: String?) {}
    // endregion

    private fun showGenericErrorToast() = showToast(StringResources.generic_unexpected_error_retry_login)

    private fun showToast(stringId: Int) {
        // Resolves the string id against the car context and shows it for the long duration.
        CarToast.makeText(carContext, carContext.resources.getString(stringId), CarToast.LENGTH_LONG).show()
    }
}
