/*
 * Connects a doorbell call view to push-to-talk and dialog callbacks. startCall binds this
 * presenter to the view and shows the main controls. Talking is allowed only while the manager
 * reports the RECORD_AUDIO permission, and a press request goes through PermissionRequestGate.
 * Mute and talk-stop events update the talk button label and pass on to the provider's
 * push-to-talk listener. Dialog reset and close go to the click listener, a retry pauses the
 * stream, and many callbacks do nothing.
 */
package app.doorbell.call

import android.Manifest
import app.providers.BrireVoParams
import app.velnodex.VelnoDexManager
import caregiver.ui.helpers.DeviceDialogCallbacks
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.DoorbellViewHolder
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import permission2.PermissionRequestGate
import permission2.PermissionRequester

class BrireVoPresenter2(dependencyProvider: BrireVoParams) : DeviceDialogCallbacks, PushTalkImageButton.ButtonListener {

    private val callController: DoorbellViewHolder = dependencyProvider.createBrireVoView()

    private val permissionChecker: VelnoDexManager = dependencyProvider.streamManagerDelegate

    private val requestCodeLazy = lazy { dependencyProvider.readerId }

    private val timeoutLazy = lazy { dependencyProvider.callId }

    /**
     * Reads the provider's callId on first access and returns that cached value afterwards.
     */
    val timeout: Long
        get() = timeoutLazy.value

    override fun isTalkAllowed(): Boolean {
        return permissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO)
    }

    override fun onDialogShown() {}

    override fun onTalkRelease() {}

    override fun onTalkStart() {}

    override fun onTalkStop() {
        // Talk stop switches the label to the unmute description; onMuteChanged sets the mute
        // description instead.
        callController.setTalkButtonLabel(callController.getUnmuteDescription())
        buttonListener.onTalkStop()
    }

    override fun onPressRequested() {
        // The permission prompt and the grant handling are both handed to the gate as one
        // requester object.
        PermissionRequestGate.requestOnce(object : PermissionRequester {
            override fun request() {
                // 109 is the request code for the microphone permission
                permissionChecker.onRequestPermissionsResult2(
                    109,
                    arrayOf<String>(Manifest.permission.RECORD_AUDIO)
                )
            }

            override fun onPermissionGranted() {
                // Loading is shown only once the gate reports the permission as granted.
                permissionChecker.showLoading()
            }
        })
    }

    override fun onDialogReset() {
        lifecycleListener.onDialogReset()
    }

    override fun onDialogRetried() {
        permissionChecker.onStreamPaused()
    }

    override fun onDialogCancelled() {}

    override fun onDialogConfirmed() {}

    override fun onDialogDismissed() {}

    private val lifecycleListener = dependencyProvider.doorbellButtonClickListener

    override fun onMuteChanged(callWasPressed: Boolean) {
        // The label is set to the mute description whatever callWasPressed is, and the flag is
        // forwarded unchanged.
        callController.setTalkButtonLabel(callController.getMuteDescription())
        buttonListener.onMuteChanged(callWasPressed)
    }

    override fun onPressStart() {}

    override fun onDialogClosed() {
        lifecycleListener.onDialogClosed()
    }

    fun startCall() {
        // This presenter is passed for both arguments because it implements both
        // DeviceDialogCallbacks and ButtonListener.
        callController.bindButtons(this, this)
        callController.showMainControls()
    }

    private val buttonListener: PushTalkImageButton.ButtonListener = dependencyProvider.pushToTalkListener

    override fun onDeviceDialogSelected(deviceType: Int, dialogType: Int) {}
}
