// Stand-in for tvi.webrtc.voiceengine.WebRtcAudioUtils (Twilio Video 5.x; the served 7.x dropped it): which audio
// effects WebRTC applies in software instead of the platform's. The flags are kept; no served engine reads them.
package tvi.webrtc.voiceengine;

public final class WebRtcAudioUtils {
    private static volatile boolean acousticEchoCanceler;
    private static volatile boolean noiseSuppressor;
    private static volatile boolean automaticGainControl;

    private WebRtcAudioUtils() {}

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) { acousticEchoCanceler = enable; }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) { noiseSuppressor = enable; }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) { automaticGainControl = enable; }
}
