/*
 * Presents the incoming voice call screen and closes it when the call invite is canceled. onCreate
 * creates the coroutine scope and asks a handler factory for a VoiceCallHandler, which comes back
 * through onHandlerReady; the presenter then collects that handler's call status flow.
 * Connectivity work is delegated to microphonePermissionRequestFlow, which is bound to the view
 * and has this presenter as its callback from attachView until onBindComplete. onReady2 retries
 * any pending check and, if requestMicPermission(true) was called before it, runs one
 * checkConnectivity. presenterScope is lateinit, so onCreate must run before onHandlerReady and
 * onDestroy.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.control.ConnectivityPresenter
import app.camera.control.DefaultConnectivityPresenter
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import ambient.voice.flow.AppProvidersModule
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandlerFactory
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceIncomingCallView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.capability.DeviceCapabilities
import voicecall.VoiceCallIntents
import app.resources2.StringResources

/**
 * ConnectivityPresenter members that are not overridden here are forwarded to
 * microphonePermissionRequestFlow by delegation, so that one instance gets both the explicit calls
 * below and the delegated ones.
 */
class VoiceIncomingCallPresenterImpl constructor(
    application: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private var autoRequestMicPermission: Boolean = false,
    private val voiceInjectorUtils: AppProvidersModule = AppProvidersModule(),
    private val microphonePermissionRequestFlow: ConnectivityPresenter =
        DefaultConnectivityPresenter(application)
) : AlarmPresenterImpl<VoiceIncomingCallView, LoginCommandHandler>(
    application,
    multiSystemAccessManager,
    requestProcessor
),
    VoiceIncomingCallPresenter,
    VoiceCallHandler.VoiceCallHandlerListener,
    ConnectivityPresenter by microphonePermissionRequestFlow {
    /**
     * Assigned in onCreate; onHandlerReady or onDestroy running earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    /**
     * Null until onHandlerReady delivers the handler.
     */
    private var voiceCallHandler: VoiceCallHandler? = null
    private val voiceCallIntents: VoiceCallIntents =
        voiceInjectorUtils.provideSessionTracker()

    /**
     * Called by the connectivity flow, which has this presenter as its callback after attachView.
     */
    override fun onConnected2() {
        view?.onPrimaryAction()
    }

    override fun attachView(view: VoiceIncomingCallView?, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)
        // Only a non-null view is attached to the flow, but the callback is set in either case.
        view?.let { microphonePermissionRequestFlow.attachViewExtension(it) }
        microphonePermissionRequestFlow.setCallback(this)
    }

    override fun onRetry() {
        view?.handleIncomingIntent(
            voiceCallIntents.createAcceptIncomingCallActivityIntent(
                mAlarmApplication.context
            )
        )
    }

    // A permission granted from the settings screen goes on as the pending check's retry.
    override fun refresh() = retryIfConnected()

    override fun onHandlerReady(voiceCallHandler: VoiceCallHandler) {
        this.voiceCallHandler = voiceCallHandler
        // The collector runs until onDestroy cancels presenterScope. Each status is compared, and
        // only the exact string "CALL_INVITE_CANCELED" closes the view. A second call to
        // onHandlerReady starts a second collector.
        presenterScope.launch {
            voiceCallHandler.callStateManager.callStatusFlow
                .collect {
                    if (it == "CALL_INVITE_CANCELED") {
                        view?.close()
                    }
                }
        }
    }

    override fun requestMicPermission(requestMicPermission: Boolean) {
        // Only true sets the flag; false never clears it, so a pending request stays until
        // onReady2 uses it.
        if (requestMicPermission) {
            autoRequestMicPermission = true
        }
    }

    override fun acceptCall() {
        view?.startCallActivity(
            voiceCallIntents.createRejectIncomingCallIntent(
                mAlarmApplication.context
            )
        )
    }

    override fun goBack() {
        // Back navigation is not performed; the view only shows a message.
        view?.showMessageResource(StringResources.ambient_voice_back_button_disabled)
    }

    override fun createComponent(): NoOpCommandHandler =
        NoOpCommandHandler()

    override fun onCreate() {
        super.onCreate()
        // The scope is set before the factory is asked for the handler, since onHandlerReady
        // launches in it.
        presenterScope = voiceInjectorUtils.provideCoroutineScope()
        val handlerFactory: VoiceCallHandlerFactory = voiceInjectorUtils.provideVoiceService()
        handlerFactory.getVoiceCallHandler(mAlarmApplication, this, voiceInjectorUtils)
    }

    override fun onBindComplete() {
        super.onBindComplete()
        // Undoes attachView by unbinding the view and the callback from the connectivity flow.
        microphonePermissionRequestFlow.detachViewExtension()
        microphonePermissionRequestFlow.clearCallback()
    }

    override fun onReady2() {
        super.onReady2()
        retryIfConnected()
        if (autoRequestMicPermission) {
            // The flag is cleared before checkConnectivity, so one request triggers one check even
            // if onReady2 runs again.
            autoRequestMicPermission = false
            checkConnectivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the call status collector started in onHandlerReady.
        presenterScope.cancel()
    }
}
