package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Output routing of a stream's downstream audio: Bluetooth SCO when a Bluetooth headset is
 * connected, the loud speaker when no external device (wired or USB headset, Bluetooth) is.
 */
private fun AudioManager.hasOutput(vararg types: Int): Boolean =
    getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type in types }

fun AudioManager.isUsingBluetoothAudio(): Boolean =
    hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)

fun AudioManager.isUsingExternalAudioDevice(): Boolean =
    isUsingBluetoothAudio() || hasOutput(
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_USB_HEADSET,
        AudioDeviceInfo.TYPE_USB_DEVICE
    )

@Suppress("DEPRECATION")
fun AudioManager.enableBluetoothSco() {
    startBluetoothSco()
    isBluetoothScoOn = true
}

@Suppress("DEPRECATION")
fun AudioManager.disableBluetoothSco() {
    isBluetoothScoOn = false
    stopBluetoothSco()
}

@Suppress("DEPRECATION")
fun AudioManager.enableLoudSpeaker() {
    isSpeakerphoneOn = true
}

@Suppress("DEPRECATION")
fun AudioManager.disableLoudSpeaker() {
    isSpeakerphoneOn = false
}
