/*
 * Runs the Android Auto session, which chooses the first screen from the login state and listens
 * for a system-switch broadcast while the session lifecycle is alive. The same class acts as the
 * web service AlarmDelegate. Errors that need a fresh login show a car toast and clear the app
 * session. Unexpected and server errors only toast, or fall back to no-connection handling, and
 * the remaining callbacks are ignored. The receiver is registered in the lifecycle's onCreate and
 * unregistered in its onDestroy, so the two calls stay paired.
 */
package com.lorvirio.alarmmobile.android.feature.auto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lorvirio.alarmmobile.android.AppInstanceHolder
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmCarDeviceScreen
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmDrasaDexScreen
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmCarSystemSwitchScreen
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmDelegate
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse
import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse

class AlarmCarSession : Session(), AlarmDelegate {

    /**
     * Looked up from carContext lazily on first use rather than when the session object is
     * constructed.
     */
    internal val screenManager: ScreenManager by lazy {
        carContext.getCarService(ScreenManager::class.java)
    }

    private val systemSwitchReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A push happens only while the device screen is on top, so a broadcast that arrives
            // on any other screen is ignored. Once the switch screen is on top, repeated
            // broadcasts do not stack more copies.
            if (screenManager.top is AlarmCarDeviceScreen) {
                screenManager.push(AlarmCarSystemSwitchScreen(this@AlarmCarSession.carContext))
            }
        }
    }

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Listens only for intents whose action is the literal "ACTION_SYSTEM_SWITCHED".
                carContext.registerReceiver(systemSwitchReceiver, IntentFilter("ACTION_SYSTEM_SWITCHED"))
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The observer detaches itself before unregistering the receiver that was
                // registered in onCreate.
                lifecycle.removeObserver(this)
                carContext.unregisterReceiver(systemSwitchReceiver)
            }
        })
    }

    override fun onCreateScreen(intent: Intent): Screen {
        val appInstance = AppInstanceHolder().appInstance
        // A session counts as active only when the user is logged in and a dashboard response is
        // already cached. Either check failing sends the user to the other start screen.
        val activeSession = appInstance.isUserLoggedIn &&
                appInstance.getCachedResponse(GetDashboardResponse::class.java) != null

        return if (activeSession) {
            AlarmCarDeviceScreen(carContext)
        } else {
            // The device screen is pushed before the other screen is returned, so it sits beneath
            // that screen on the back stack. Leaving the returned screen then lands on the device
            // screen.
            screenManager.push(AlarmCarDeviceScreen(carContext))
            AlarmDrasaDexScreen(carContext)
        }
    }

    override fun doRequestFinished() {
        /* No-op */
    }

    override fun notifyAccountSetupRequired(response: TellaDorNewResponse?) {
        /* No-op */
    }

    override fun notifyChallengeCodeRequired(codeType: Int, codeChannel: String?, isTfa: Boolean) {
        endSessionWithError(R.string.generic_unexpected_error_retry_login)
    }

    override fun notifyInsufficientPermissions() {
        endSessionWithError(R.string.generic_unexpected_error_retry_login)
    }

    override fun <T : BaseSessionRequest<*>> notifyUnexpectedError(request: T) {
        // A toast is shown only when the car context reports connectivity and the request was not
        // a network failure. Otherwise the request processor is restarted and the app instance is
        // told there is no connection for this request.
        if (Connectivity.isConnected(carContext) && !request.isNetworkFailure()) {
            sendErrorToast(R.string.generic_unexpected_error)
        } else {
            RequestProcessor().restartProcessor()
            AppInstanceHolder().appInstance.notifyNoConnection(request)
        }
    }

    override fun notifyOutageReported(message: String?) {
        /* No-op */
    }

    override fun notifyServerError() {
        sendErrorToast(R.string.generic_unexpected_error)
    }

    override fun notifySessionExpired() {
        endSessionWithError(R.string.generic_unexpected_error_retry_login)
    }

    override fun notifyTfaError(errorMsg: String?) {
        /* No-op */
    }

    override fun notifyTwoFactorCodeResponseStatus(
        response: SendTwoFactorCodeResponse?,
        deliverySuccessful: Boolean
    ) {
        /* No-op */
    }

    override fun notifyTwoFactorResponseStatus(
        response: SubmitTwoFactorChallengeCodeResponse?,
        functionIdentifier: String?,
        errorCode: Int,
        responseSuccess: Boolean
    ) {
        /* No-op */
    }

    override fun notifyVersionTooOld(minimumVersion: String?) {
        endSessionWithError(R.string.generic_unexpected_error_retry_login)
    }

    /**
     * Shows the message first and then clears the app session with false as its argument.
     */
    private fun endSessionWithError(@StringRes stringResId: Int) {
        sendErrorToast(stringResId)
        AppInstanceHolder().appInstance.clearSession(false)
    }

    /**
     * The resource string is resolved through the car context's resources and shown for the long
     * toast duration.
     */
    private fun sendErrorToast(@StringRes stringResId: Int) {
        CarToast.makeText(
            carContext,
            carContext.resources.getString(stringResId),
            Toast.LENGTH_LONG
        ).show()
    }
}
