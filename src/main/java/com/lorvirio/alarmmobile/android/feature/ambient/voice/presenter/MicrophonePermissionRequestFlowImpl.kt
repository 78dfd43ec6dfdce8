/*
 * Drives a microphone permission request. If permission is missing, it asks the attached view
 * extension to prompt and marks the request as pending. On the next resume, the pending flag and a
 * fresh check decide whether the registered callback gets permissionGranted. If permission is
 * already held, the callback fires at once.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.MicrophonePermissionViewExtension
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/* Microphone Permission Request Flow Implementation */
class MicrophonePermissionRequestFlowImpl(
  private val alarmApplication: AlarmApplication,
  private val utils: AmbientUtils = AmbientUtils()
) : MicrophonePermissionRequestFlow {

  private var microphonePermissionRequestFlowCallback: MicrophonePermissionRequestFlowCallback? =
    null
  /**
   * True only from a prompt request until the next onResumeCalled.
   */
  private var micPermissionRequested = false
  private var viewExtension: MicrophonePermissionViewExtension? = null

  override fun attachViewExtension(viewExtension: MicrophonePermissionViewExtension?) {
    this.viewExtension = viewExtension
  }

  override fun detachViewExtension() {
    viewExtension = null
  }

  override fun onResumeCalled() {
    if (micPermissionRequested &&
        utils.isMicrophonePermissionGranted(alarmApplication.context)) {
      microphonePermissionRequestFlowCallback?.permissionGranted()
    }
    // Cleared on every resume, so a denied request is not reported on any later resume.
    micPermissionRequested = false
  }

  override fun startMicrophonePermissionRequestFlow() {
    if (!utils.isMicrophonePermissionGranted(alarmApplication.context)) {
      micPermissionRequested = true
      // The flag is set even with no view attached, so a later resume with permission granted
      // still notifies.
      this.viewExtension?.requestMicrophonePermissions()
    } else {
      microphonePermissionRequestFlowCallback?.permissionGranted()
      micPermissionRequested = false
    }
  }

  override fun registerCallback(callback: MicrophonePermissionRequestFlowCallback) {
    this.microphonePermissionRequestFlowCallback = callback
  }

  override fun unregisterCallBack() {
    this.microphonePermissionRequestFlowCallback = null
  }
}
