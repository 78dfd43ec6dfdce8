package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.MicrophonePermissionViewExtension

/* Microphone Permission Request Flow: asks for the microphone permission through a view extension */
interface MicrophonePermissionRequestFlow {

  fun attachViewExtension(viewExtension: MicrophonePermissionViewExtension?)

  fun detachViewExtension()

  fun onResumeCalled()

  fun startMicrophonePermissionRequestFlow()

  fun registerCallback(callback: MicrophonePermissionRequestFlowCallback)

  fun unregisterCallBack()
}
