package audio2

import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Return true if the wired headset is currently connected.
 * Requires API 23 (M).
 */
fun AudioManager.hasWiredHeadset(): Boolean {
    // Both headphones without a microphone and headsets with one count as wired.
    return getDevices(AudioManager.GET_DEVICES_ALL).any {
        it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
    }
}
