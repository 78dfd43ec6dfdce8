/*
 * Drives the car login screen. On each template request it registers its client, logs an analytics
 * event and, when the session store holds a hint, sends that hint through the client. The client's
 * update callback then either pops the screen after a successful login or clears the session and
 * redraws. The template gets a message and an icon chosen from the application's logged-in flag.
 */
package com.lorvirio.alarmmobile.android.feature.auto.presenter

import android.os.Bundle

import app.core2.SettingsStore
import com.lorvirio.alarmmobile.android.feature.auto.client.AlarmDrasaDexClient
import com.lorvirio.alarmmobile.android.feature.auto.client.AlarmDrasaDexClientImpl
import com.lorvirio.alarmmobile.android.feature.auto.response.AlarmDrasaDexNullResponse
import com.lorvirio.alarmmobile.android.feature.auto.screen.AlarmDrasaDexScreen
import com.lorvirio.alarmmobile.android.feature.auto.screen.templatewrapper.MessageTemplateBuilderWrapper
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class AlarmDrasaDexPresenterImpl(
        private val alarmApplication: AlarmApplication,
        override val screen: AlarmDrasaDexScreen,
        private val sessionInfoAdapter: SettingsStore,
        private val loggingInMessage: String,
        private val loginRequiredMessage: String,
        private var _client : AlarmDrasaDexClient? = null
        ) : AlarmDrasaDexPresenter {


    /**
     * The client is created on first read, with this presenter as its listener, and kept
     * afterwards; a client passed to the constructor is used as is.
     */
    override val client get() : AlarmDrasaDexClient {
        val needsInit = _client == null

        if (needsInit) {
            _client = AlarmDrasaDexClientImpl(alarmApplication, RequestProcessor(), this)
        }

        return _client!!
    }

    override fun <T : BaseMwsResponse> onUpdate(response: T, extras: Bundle?) {
        when (response) {
            is AlarmDrasaDexNullResponse -> {
                // Missing extras count as a failed login, so a null Bundle takes the
                // clear-and-redraw path; other response types are ignored.
                val didSuccessfullyLogin = extras?.getBoolean("EXTRA_IS_SUCCESSFUL_LOGIN", false) ?: false

                if (didSuccessfullyLogin) {
                    screen.popScreen()
                } else {
                    alarmApplication.clearSession(false)
                    screen.invalidateScreen()
                }
            }
        }
    }

    override fun onGetTemplateCalled() {
        super<AlarmDrasaDexPresenter>.onGetTemplateCalled()
        ADCAnalyticsUtilsActions.feature("Authentication", "Android Auto", "Login")

        // With no hint, no request is sent and the template shows whatever the logged-in flag
        // gives.
        val token = sessionInfoAdapter.hint

        if (token != null) {
            client.doUberTellaDorRequest(token)
        }
    }

    fun configureLoginTemplate(templateBuilderWrapper: MessageTemplateBuilderWrapper): MessageTemplateBuilderWrapper {
        templateBuilderWrapper.init(loginMessage)

        if (isLoggingIn) {
            templateBuilderWrapper.setLoading()
        } else {
            templateBuilderWrapper.setInfoIcon()
        }

        return templateBuilderWrapper
    }

    private val loginMessage: String get() = if (isLoggingIn) loggingInMessage else loginRequiredMessage

    /**
     * Despite its name, this is the application's logged-in flag: true gives the logging-in text
     * with a loading indicator, and false gives the login-required text with an info icon.
     */
    private val isLoggingIn: Boolean get() = alarmApplication.isUserLoggedIn
}
