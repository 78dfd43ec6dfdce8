/*
 * Backs the microphone permission screen. Every action except onReady2 is forwarded straight to
 * the view. onReady2 moves to the microphone permission step only if the record audio permission
 * is already held. There is no state, and the component is a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import ambient.voice.flow.AmbientVoiceUtils
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientMicrophonePermissionView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AmbientMicrophonePermissionPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val ambientVoiceUtils: AmbientVoiceUtils = AmbientVoiceUtils()
) : AlarmPresenterImpl<AmbientMicrophonePermissionView, LoginCommandHandler>(application, msaManager, requestProcessor),
    AmbientMicrophonePermissionPresenter {

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun refresh() {
        // A refresh is handled exactly like the primary action.
        view?.onPrimaryAction()
    }

    override fun onReady2() {
        // Without the permission nothing happens here, so the view stays where it is.
        if (ambientVoiceUtils.hasRecordAudioPermission(mAlarmApplication.context)) {
            view?.showMicrophonePermission()
        }
    }

    override fun onSecondaryAction() {
        view?.onSecondaryAction()
    }

    override fun onContinue() {
        view?.showMicrophonePermission()
    }
}
