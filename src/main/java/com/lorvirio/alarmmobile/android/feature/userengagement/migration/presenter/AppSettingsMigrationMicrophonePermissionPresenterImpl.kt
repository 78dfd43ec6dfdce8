/*
 * Runs the microphone step of the migration. Class delegation forwards the ConnectivityPresenter
 * contract to microphonePermissionRequestFlow wherever this class does not override a member.
 * attachView gives that flow the view as its extension and this presenter as its callback, and
 * onBindComplete removes both again. onReady2 skips straight to onRetry when record-audio
 * permission is already held. onRetry and onSkip differ only in the push flag they set before
 * moving on, and both need showMigrationFlow to have run first.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import call.ui.CallLifecycleListener
import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.camera.control.DefaultConnectivityPresenter
import app.capability.DeviceCapabilities
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import ambient.voice.flow.AmbientVoiceUtils
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationMicrophonePermissionView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AppSettingsMigrationMicrophonePermissionPresenterImpl(application: AlarmAppContract,
                                                            msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
                                                            requestProcessor: RequestClient = SessionManager2(),
                                                            private val ambientVoiceUtils: AmbientVoiceUtils = AmbientVoiceUtils(),
                                                            private val microphonePermissionRequestFlow: ConnectivityPresenter = DefaultConnectivityPresenter(application)
) : AlarmPresenterImpl<AppSettingsMigrationMicrophonePermissionView, LoginCommandHandler>(application, msaManager, requestProcessor), AppSettingsMigrationMicrophonePermissionPresenter, ConnectivityPresenter by microphonePermissionRequestFlow {

    private lateinit var flowController: AppSettingsMigrationFlowController

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onFlowFinished() {
        checkConnectivity()
    }

    /**
     * Example: if the permission is already granted, onRetry sets push to true and requests the
     * next fragment with no prompt. Without the permission, nothing happens here.
     */
    override fun onReady2() {
        if (ambientVoiceUtils.hasRecordAudioPermission(host.context)) {
            onRetry()
        }
    }

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }

    override fun onRetry() {
        flowController.setPushEnabled(true)
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    override fun onSkip() {
        flowController.setPushEnabled(false)
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    override fun onConnected2() {
        // Runs the implementation inherited through
        // AppSettingsMigrationMicrophonePermissionPresenter, not the one supplied by
        // microphonePermissionRequestFlow.
        super<AppSettingsMigrationMicrophonePermissionPresenter>.onConnected2()
    }

    override fun refresh() {
        view?.onPrimaryAction()
    }

    override fun detachViewExtension() {
        microphonePermissionRequestFlow.detachViewExtension()
    }

    /**
     * The base attach runs first. The flow then holds the view as its extension and this presenter
     * as its ConnectionCallback.
     */
    override fun attachView(view: AppSettingsMigrationMicrophonePermissionView, viewProperties: DeviceCapabilities) {
        super.attachView(view, viewProperties)
        microphonePermissionRequestFlow.attachViewExtension(view)
        microphonePermissionRequestFlow.setCallback(this)
    }

    override fun attachViewExtension(viewExtension: CallLifecycleListener) {
        microphonePermissionRequestFlow.attachViewExtension(viewExtension)
    }

    override fun setCallback(callback: ConnectionCallback) {
        microphonePermissionRequestFlow.setCallback(callback)
    }

    /**
     * After the base work, this undoes what attachView set up, leaving the flow with no view
     * extension and no callback.
     */
    override fun onBindComplete() {
        super.onBindComplete()
        microphonePermissionRequestFlow.detachViewExtension()
        microphonePermissionRequestFlow.clearCallback()
    }
}
