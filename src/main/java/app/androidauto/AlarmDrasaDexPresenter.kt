/*
 * Drives the car login screen. buildTemplate shows a logging-in message with a loading state when
 * alarmApplication.isPermissionGranted is true, and a login-required message with an icon
 * otherwise. loginWithSession sends the session hint to the TellaDor client. The client reports
 * back through showResultWithState, which acts only on an AlarmDrasaDexNullResponse.
 */
package app.androidauto

import android.os.Bundle
import alarm.car.device.TellaDorScreen
import androidauto.TellaDor
import androidauto.TellaDorController
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import app.core2.SettingsStore
import com.lorvirio.alarmmobile.core.util.BaseStringUtils as StringUtils
import app.webservice.coroutine.ResponseBase
import qualara.AlarmDrasaDexStrings
import qualara.GarageDoorPromptChecker
import car.login.MessageTemplateBuilder
import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmDrasaDexNullResponse

class AlarmDrasaDexPresenter (
    private val alarmApplication: AlarmAppContract,
    private val screen: TellaDorScreen,
    private val sessionInfoAdapter: SettingsStore,
    private val messageStrings: AlarmDrasaDexStrings,
    client: TellaDor? = null,
    private val excludedDevicesHelper: GarageDoorPromptChecker = GarageDoorPromptChecker()
) : AlarmScreenPresenter<TellaDorScreen, TellaDor> {

    /**
     * The web request client to be used with the presenter.
     */
    private var client : TellaDor? = client

    override val view: TellaDorScreen
        get() = screen

    /**
     * Builds a TellaDorController on first access, passing this presenter as its dispatcher, and
     * stores it in client so later calls reuse one instance; a client passed to the constructor
     * skips creation.
     */
    override val presenter: TellaDor
        get() = client ?: TellaDorController(
            alarmApplication, SessionManager2(), this,
            alarmApplication.accountInfo,
            sessionInfoAdapter = alarmApplication.router
        ).also {client = it}

    fun buildTemplate(templateBuilderWrapper : MessageTemplateBuilder): MessageTemplateBuilder {
        val msg = getLoginMessage()
        templateBuilderWrapper.setMessage(msg)
        if (isLoggedIn()){
            templateBuilderWrapper.setLoading()
        }
        else{
            templateBuilderWrapper.setIcon()
        }
        return templateBuilderWrapper
    }

    private fun getLoginMessage() : String {
        return  if (isLoggedIn()) messageStrings.loggingInMessage else messageStrings.loginRequiredMessage
    }

    private fun isLoggedIn() : Boolean {
        return alarmApplication.isPermissionGranted
    }

    fun loginWithSession(){
        PendoAnalytics.trackLocationEvent(
            "Authentication", "Android Auto", "Login")

        // When there is no session hint, no login request is sent, but the analytics event above
        // is still recorded.
        sessionInfoAdapter.hint?.let {sessionHint ->
            presenter.tellaDor(sessionHint, StringUtils.buildCultureString(alarmApplication.context))
        }
    }

    /**
     * Any response other than AlarmDrasaDexNullResponse is ignored here, so neither the view nor
     * the loading state changes for it.
     */
    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is AlarmDrasaDexNullResponse -> handleLoginResult(extraData)
        }
    }

    private fun handleLoginResult(extraData : Bundle?) {
        // A null bundle, or a bundle without the success flag, takes the failure branch.
        if (extraData != null && extraData.getBoolean("EXTRA_IS_SUCCESSFUL_LOGIN", false) ) {
            // The screen is popped only when the top screen is a TellaDorScreen; otherwise the
            // stack is left as it is and no navigation follows, even on success.
            if (view.topScreen is TellaDorScreen){
                view.popScreen()
                // After a successful pop, the next screen opens only if the checker approves;
                // otherwise the screen underneath is what remains shown.
                if (excludedDevicesHelper.shouldShowJalnoLio(alarmApplication)) {
                    view.navigateAfterLogin()
                }
            }
        }
        //if the login result fails we need to refresh the screen
        else {
            alarmApplication.setLoading(false)
            view.refresh()
        }
    }

}
