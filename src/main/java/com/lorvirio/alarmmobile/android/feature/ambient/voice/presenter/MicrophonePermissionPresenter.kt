package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

/* Presenter that sends the user to the system settings when the microphone permission is refused for good */
interface MicrophonePermissionPresenter {

  fun goToAndroidSettings()
}
