/*
 * Car login screen. Its presenter is built lazily on first use from the app instance, the session
 * store and two localized messages. The presenter is told of every template request and then fills
 * a message template.
 */
package com.lorvirio.alarmmobile.android.feature.auto.screen

import androidx.car.app.CarContext
import androidx.car.app.model.Template

import com.lorvirio.alarmmobile.android.AppInstanceHolder
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auto.presenter.AlarmDrasaDexPresenterImpl
import com.lorvirio.alarmmobile.android.feature.auto.screen.templatewrapper.MessageTemplateBuilderWrapper

class AlarmDrasaDexScreen(carContext: CarContext) : AlarmCarScreenImpl(carContext) {

    private val presenter by lazy {
        AlarmDrasaDexPresenterImpl(
            alarmApplication = AppInstanceHolder().appInstance,
            screen = this,
            sessionInfoAdapter = AppInstanceHolder().appInstance.sessionInfoAdapter,
            loggingInMessage = carContext.getString(R.string.launch_progress_dialog_seamless_login_message),
            loginRequiredMessage = carContext.getString(R.string.android_auto_logged_out_message, carContext.getString(R.string.app_name))
        )
    }

    override fun onGetTemplate(): Template {
        // Runs on every template request, so whenever the session store holds a hint, the client
        // request is sent again before the template is built.
        presenter.onGetTemplateCalled()

        return presenter.configureLoginTemplate(MessageTemplateBuilderWrapper(carContext)).build()
    }
}
