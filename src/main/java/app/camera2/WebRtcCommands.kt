/*
 * Extension properties that pick the command name for extending, generating or stopping a WebRTC
 * live stream. Each picks the talkback variant when the camera supports duplex audio or full
 * duplex, and otherwise the plain live-stream variant.
 */
package app.camera2

internal val CameraMember.extendWebRTCStreamCommand: String
    get() = if (supportsTalkback()) {
        "sdm.devices.commands.CameraLiveStreamWithTalkBack.ExtendWebRtcStream"
    } else {
        "sdm.devices.commands.CameraLiveStream.ExtendWebRtcStream"
    }

internal val CameraMember.generateWebRTCStreamCommand: String
    get() = if (supportsTalkback()) {
        "sdm.devices.commands.CameraLiveStreamWithTalkBack.GenerateWebRtcStream"
    } else {
        "sdm.devices.commands.CameraLiveStream.GenerateWebRtcStream"
    }

internal val CameraMember.stopWebRTCStreamCommand: String
    get() = if (supportsTalkback()) {
        "sdm.devices.commands.CameraLiveStreamWithTalkBack.StopWebRtcStream"
    } else {
        "sdm.devices.commands.CameraLiveStream.StopWebRtcStream"
    }

/**
 * The single test shared by all three command properties.
 */
internal fun CameraMember.supportsTalkback(): Boolean =
    supportsDuplexAudio() || supportsFullDuplex()
