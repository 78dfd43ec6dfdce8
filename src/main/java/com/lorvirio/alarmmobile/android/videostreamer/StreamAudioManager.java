/*
 * Wraps the Android AudioManager taken from the provider's AUDIO_SERVICE and steers the audio
 * mode, routing and volume stream for a video session. Most methods do nothing when the provider
 * or manager is null or the provider reports it is finishing. setFullDuplex enters communication
 * mode and routes sound to Bluetooth SCO, or to the speakerphone when no wired headset is present,
 * with volume keys on the voice-call stream. resetAudio undoes this only while the mode is still
 * MODE_IN_COMMUNICATION. After unregisterAudioServiceProvider, the calls that check the provider
 * return early.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import android.content.Context;
import android.media.AudioManager;

import audio2.AudioRoutingKt;

public class StreamAudioManager {

    private AudioManager mAudioManager;
    private AudioServiceProvider mAudioServiceProvider;

    public StreamAudioManager(AudioServiceProvider audioServiceProvider) {
        mAudioServiceProvider = audioServiceProvider;
        // The manager is looked up once here; the null checks in later methods cover a null
        // result.
        mAudioManager = (AudioManager) mAudioServiceProvider.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * True only when both references are non-null.
     */
    private boolean isNotNull(AudioServiceProvider audioServiceProvider, AudioManager audioManager) {
        return audioServiceProvider != null && audioManager != null;
    }

    public void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener) {
        // Skipped once the provider is finishing or has been unregistered, so focus changes are
        // not made for a closing screen.
        if (!isNotNull(mAudioServiceProvider, mAudioManager) || mAudioServiceProvider.isFinishing()) {
            return;
        }
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.d("abandoning audio focus");
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    public void requestAudioFocus(AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, int streamType, int focusType) {
        if (!isNotNull(mAudioServiceProvider, mAudioManager) || mAudioServiceProvider.isFinishing()) {
            return;
        }
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.d("requesting audio focus");
        }
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, streamType, focusType);
    }

    public void resetAudio() {
        if (isNotNull(mAudioServiceProvider, mAudioManager)) {
            // Guard on the mode: if setFullDuplex never ran, or the mode was already changed,
            // routing and volume stream are left untouched.
            if (mAudioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
                if (AlarmVideoLogger.isDebug()) {
                    AlarmVideoLogger.d("Resetting Audio settings");
                }
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                // Undoes the setFullDuplex choice: SCO is stopped if on; otherwise the speaker is
                // turned off unless a wired headset is attached.
                if (mAudioManager.isBluetoothScoOn()) {
                    mAudioManager.stopBluetoothSco();
                    mAudioManager.setBluetoothScoOn(false);
                } else if (!AudioRoutingKt.hasWiredHeadset(mAudioManager)) {
                    mAudioManager.setSpeakerphoneOn(false);
                }
                // Goes straight to the provider, so unlike setVolumeControlStream there is no
                // isFinishing check here.
                mAudioServiceProvider.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }
        }
    }

    public void setAudioMode(int mode) {
        if (!isNotNull(mAudioServiceProvider, mAudioManager) || mAudioServiceProvider.isFinishing()) {
            return;
        }
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.d("setting audio mode: " + mode);
        }
        mAudioManager.setMode(mode);
    }

    public void setFullDuplex() {
        // Only the manager is checked here; setAudioMode and the helper calls below still apply
        // their own provider checks.
        if (mAudioManager != null) {
            setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
            // Either an A2DP or an SCO link counts as a Bluetooth headset, and both lead to
            // starting SCO for two-way voice.
            if (mAudioManager.isBluetoothA2dpOn() || mAudioManager.isBluetoothScoOn()) {
                mAudioManager.startBluetoothSco();
                mAudioManager.setBluetoothScoOn(true);
            } else if (!AudioRoutingKt.hasWiredHeadset(mAudioManager)) {
                setSpeakerphoneOn(true);
            }
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    }

    public void setSpeakerphoneOn(boolean speakersOn) {
        // Because of shouldUseSpeakerphone, a request, even to turn the speaker off, is ignored
        // while SCO is on or a wired headset is attached.
        if (!isNotNull(mAudioServiceProvider, mAudioManager) || !shouldUseSpeakerphone()) {
            return;
        }
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.d("setting speaker on: " + speakersOn);
        }
        mAudioManager.setSpeakerphoneOn(speakersOn);
    }

    public void setVolumeControlStream(int streamType) {
        // Does not touch AudioManager, so only the provider is checked.
        if (mAudioServiceProvider == null || mAudioServiceProvider.isFinishing()) {
            return;
        }
        if (AlarmVideoLogger.isDebug()) {
            AlarmVideoLogger.d("setting volume control stream: " + streamType);
        }
        mAudioServiceProvider.setVolumeControlStream(streamType);
    }

    public boolean shouldUseSpeakerphone() {
        // False when the manager is null, when SCO is on or when a wired headset is attached.
        return mAudioManager != null && !mAudioManager.isBluetoothScoOn() && !AudioRoutingKt.hasWiredHeadset(mAudioManager);
    }

    public void unregisterAudioServiceProvider() {
        // Only the provider is cleared; the AudioManager reference stays.
        mAudioServiceProvider = null;
    }
}
