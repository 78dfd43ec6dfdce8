/*
 * Presenter for the incoming-call screen that turns button actions into service intents for the
 * current callId and then closes the screen. answerChecked routes through the view when the device
 * is locked. onResume pushes the caller name to the view each time the screen resumes.
 */
package com.lorvirio.alarmmobile.android.feature.video.brirevo.presenter

import android.app.KeyguardManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import com.lorvirio.alarmmobile.android.feature.video.brirevo.ui.view.BrireVoView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.torvavio.RequestClient
import doorbell.call.BrireVoService
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract

@StabilityInferred(parameters = 0) class BrireVoPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val data: BrireVoData,
    private val intentFactory: BrireVoService.IntentFactory
) : AlarmPresenterImpl<BrireVoView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
), BrireVoPresenter {
    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * The intent is sent before the view finishes. Because view is null-safe, the decline still
     * reaches the service when no view is attached.
     */
    override fun decline() {
        host.context.let {
            it.startService(intentFactory.createDeclineIntent(it, data.callId))
        }
        view?.finish()
    }

    override fun answer() {
        host.context.let {
            it.startService(intentFactory.createAcceptIntent(it, data.callId))
        }
        view?.finish()
    }

    /**
     * A locked keyguard hands control to view.showCallEnded, which asks the user to unlock before
     * answering. A missing KeyguardManager counts as unlocked, so the call is answered at once.
     */
    override fun answerChecked() {
        val keyguardManager =
            ContextCompat.getSystemService(host.context, KeyguardManager::class.java)
        if (keyguardManager?.isKeyguardLocked == true) {
            view?.showCallEnded()
        } else {
            answer()
        }
    }

    override fun onResume() {
        super.onResume()

        view?.showCallerName(data.deviceName)
    }
}
