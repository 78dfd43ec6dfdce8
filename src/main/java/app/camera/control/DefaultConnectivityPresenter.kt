package app.camera.control

import ambient2.AmbientUtils
import app.core2.AlarmAppContract
import call.ui.CallLifecycleListener

/**
 * Checks the permission through [AmbientUtils] before notifying the callback. When it is missing,
 * the attached [CallLifecycleListener] is asked for its secondary action and the check is marked
 * as pending until [retryIfConnected] is called.
 */
internal class DefaultConnectivityPresenter(
    private val alarmApplication: AlarmAppContract,
    private val utils: AmbientUtils = AmbientUtils()
) : ConnectivityPresenter {
    private var retryPending: Boolean = false
    private var callback: ConnectionCallback? = null
    private var viewExtension: CallLifecycleListener? = null

    override fun detachViewExtension() {
        viewExtension = null
    }

    override fun setCallback(callback: ConnectionCallback) {
        this.callback = callback
    }

    override fun checkConnectivity() {
        // Without record-audio permission the check stays pending, and the attached view
        // extension, if any, is asked to act instead of the callback.
        if (!utils.hasRecordAudioPermission(alarmApplication.context)) {
            retryPending = true
            viewExtension?.onSecondaryAction()
        } else {
            callback?.onConnected2()
            // Cleared so a later retryIfConnected doesn't call onRetry again.
            retryPending = false
        }
    }

    override fun retryIfConnected() {
        if (retryPending && utils.hasRecordAudioPermission(alarmApplication.context)) {
            callback?.onRetry()
        }
        // Cleared even when permission is still missing, so each pending check gets one retry at
        // most.
        retryPending = false
    }

    override fun attachViewExtension(viewExtension: CallLifecycleListener) {
        this.viewExtension = viewExtension
    }

    override fun clearCallback() {
        callback = null
    }
}
