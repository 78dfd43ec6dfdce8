package com.lorvirio.alarmmobile.android.view;

import android.view.View;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;

/**
 * The two-way audio controls of a camera page (talk and speaker buttons), as
 * {@link TwoWayAudioViewImpl} drives them.
 */
public interface TwoWayAudioView {

    void updateTWAType(TwoWayAudioType twoWayAudioType);

    void showExternalTalkButtonClicked(boolean isPushed, View view);

    void showTwoWayAudioUi(boolean twoWayAudioUiVisible);

    void showMicrophoneView(boolean twoWayAudioUiVisible);

    void showSpeakerEnabled(boolean isSpeakerEnabled);

    void showMicrophoneEnabled(boolean isMicrophoneEnabled, boolean setForButton);

    void showSpeakerView(boolean showSpeakerView, boolean animate);

    void resetFullDuplexUIState();

    /**
     * What the controls ask of the camera page that holds them.
     */
    interface TwoWayAudioViewEventListener {

        void speakerButtonClicked();

        boolean viewSupportsTwoWayAudio();

        void showExternalTalkButton(boolean shouldDisplay, TwoWayAudioType currentTwoWayAudioType);

        boolean hasMicrophonePermission();

        void requestMicrophonePermissionWithRationale();

        void onFullDuplexButtonClicked();

        void onPushToTalkButtonPushed(boolean isTalkButtonPushed);
    }
}
