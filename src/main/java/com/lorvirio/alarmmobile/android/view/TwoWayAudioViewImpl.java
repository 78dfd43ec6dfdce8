/*
 * Connects a talk button and a speaker button to a TwoWayAudioViewEventListener. It keeps the
 * current two-way audio type and a local full-duplex on/off flag. It turns button callbacks into
 * listener calls and updates labels, icons and TalkBack descriptions. When no in-layout talk
 * button is given, it asks the listener to show an external talk button. Clicks on that button
 * come back through showExternalTalkButtonClicked and are read according to the stored type.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.TwoWayAudioType;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.AnimatorExtensionsKt;
import com.lorvirio.alarmmobile.android.util.ViewUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public class TwoWayAudioViewImpl implements TwoWayAudioView, PushTalkImageButton.ButtonListener {
    /**
     * Receives every user action and answers the permission and two-way-support questions.
     */
    private final TwoWayAudioViewEventListener mmListener;
    /**
     * May be null; every use checks for null, and when it is null the external talk button path in
     * showMicrophoneView is used.
     */
    private final PushTalkImageButton mmTalkButton;
    /**
     * showSpeakerEnabled casts this to TintableImageView, so it must be one.
     */
    private final View mmSpeakerButton;
    private final Context mmContext;

    /**
     * Decides how external talk button clicks are read.
     */
    private TwoWayAudioType mmTwoWayAudioType;
    /**
     * Flipped on each pushed full-duplex click and cleared by resetFullDuplexUIState.
     */
    private boolean mmIsFullDuplexOn;

    public TwoWayAudioViewImpl(TwoWayAudioViewEventListener listener, PushTalkImageButton talkButton, View speakerButton, Context context) {
        mmTalkButton = talkButton;
        mmSpeakerButton = speakerButton;
        mmListener = listener;
        mmContext = context;
        mmIsFullDuplexOn = false;

        // Starts as NONE, so external talk clicks do nothing until a real type arrives.
        updateTWAType(TwoWayAudioType.NONE);

        initListeners();
        initTalkButton();
    }

    private void initListeners() {
        mmSpeakerButton.setOnClickListener(view -> mmListener.speakerButtonClicked());
    }

    private void initTalkButton() {
        if (mmTalkButton != null) {
            mmTalkButton.setNonDoorbell(true);
            // Registers this object, so the talk button's callbacks below come back here.
            mmTalkButton.setButtonListener(this);
        }
    }

    @Override
    public void onTalkStart() {
        //Do nothing.
    }

    @Override
    public void updateTWAType(final TwoWayAudioType twoWayAudioType) {
        mmTwoWayAudioType = twoWayAudioType;
        if (mmTalkButton != null) {
            // Only FULL_DUPLEX puts the button in full-duplex mode; PUSH_TO_TALK and NONE both
            // pass false.
            mmTalkButton.setIsFullDuplex(mmTwoWayAudioType == TwoWayAudioType.FULL_DUPLEX);
        }
    }

    @Override
    public void showExternalTalkButtonClicked(boolean isPushed, View view) {
        // Full duplex reacts only to the press, so one tap flips the state once; push-to-talk
        // relabels on both press and release.
        switch (mmTwoWayAudioType) {
            case FULL_DUPLEX:
                if (isPushed) {
                    showExternalFullDuplexButtonClicked(view);
                }
                break;
            case PUSH_TO_TALK:
                showPushToTalkButtonPushed(isPushed, view);
                break;
            case NONE:
            default:
                break;
        }
    }

    @Override
    public void showTwoWayAudioUi(boolean twoWayAudioUiVisible) {
        showMicrophoneView(twoWayAudioUiVisible);
        mmSpeakerButton.setVisibility(twoWayAudioUiVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMicrophoneView(boolean twoWayAudioUiVisible) {
        if (twoWayAudioUiVisible) {
            // If visible and supported, the button scales in over 200ms. If visible but
            // unsupported, it becomes INVISIBLE and keeps its space. If hidden, it becomes GONE.
            if ((mmTalkButton != null) && mmListener.viewSupportsTwoWayAudio()) {
                ViewUtils.showViewWithAnimation(mmTalkButton, 200L, R.anim.scale_in);
            } else {
                if (mmTalkButton != null) {
                    mmTalkButton.setVisibility(mmListener.viewSupportsTwoWayAudio() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        } else {
            if (mmTalkButton != null) {
                mmTalkButton.setVisibility(View.GONE);
            }
        }

        // Without an in-layout button, the listener shows the external one only when the UI is
        // visible and two-way audio is supported, and it is told the current type.
        if (mmTalkButton == null) {
            final boolean showExternalTalkButton = twoWayAudioUiVisible && mmListener.viewSupportsTwoWayAudio();
            mmListener.showExternalTalkButton(showExternalTalkButton, mmTwoWayAudioType);
        }
    }

    private void handleViewIfNotUsingFab(View view, int stringToBeSet) {
        // The FAB-style PushTalkImageButton gets no label; any other view gets the string both as
        // its label text and as its content description.
        if (!(view instanceof PushTalkImageButton))  {
            TextView textView = view.findViewById(R.id.video_card_twa_button_text);
            textView.setText(stringToBeSet);
            view.setContentDescription(mmContext.getResources().getString(stringToBeSet));
        }
    }

    /**
     * @param isSpeakerEnabled {@code true} the speaker button will be changed to indicate that the speaker is enabled,
     *                         {@code false} the speaker button will be changed to indicate that the speaker is disabled
     */
    @Override
    public void showSpeakerEnabled(boolean isSpeakerEnabled) {
        TintableImageView speakerImageView = (TintableImageView) mmSpeakerButton;
        // When enabled the icon is the sound icon and TalkBack offers mute; when disabled it shows
        // the muted icon and offers unmute.
        if (isSpeakerEnabled) {
            BaseLogger.d("Unmuting audio");
            speakerImageView.setImageResource(R.drawable.icn_sound);
            AccessibilityExtensionsKt.setTalkBackActionDescription(
                    mmSpeakerButton,
                    mmContext.getString(R.string.accessibility_mute_live_video_button),
                    mmContext.getString(R.string.accessibility_doorbell_mute));
        } else {
            BaseLogger.d("Muting audio");
            speakerImageView.setImageResource(R.drawable.icn_sound_mute);
            AccessibilityExtensionsKt.setTalkBackActionDescription(
                    mmSpeakerButton,
                    mmContext.getString(R.string.accessibility_unmute_live_video_button),
                    mmContext.getString(R.string.accessibility_doorbell_unmute));
        }

        // The tint and background are reapplied on every call, whatever the state.
        ColorStateList colorStateList = ContextCompat.getColorStateList(speakerImageView.getContext(), R.color.video_button_tint);
        speakerImageView.setImageTintList(colorStateList);
        speakerImageView.setBackgroundResource(R.drawable.background_camera_button);
        mmSpeakerButton.setBackgroundResource(R.drawable.background_camera_button);
    }

    @Override
    public void showMicrophoneEnabled(boolean isMicrophoneEnabled, boolean setForButton) {
        // If setForButton is false, the button is left as it is.
        if (mmTalkButton != null && setForButton) {
            mmTalkButton.setTalkEnabled(isMicrophoneEnabled);
        }
    }

    @Override
    public void showSpeakerView(boolean showSpeakerView, boolean animate) {
        // Showing always fades in. Hiding with animate fades out only if the button is visible
        // now. Hiding without animate sets GONE at once.
        if (showSpeakerView) {
            AnimatorExtensionsKt.animateFadeIn(mmSpeakerButton);
        } else if (animate) {
            if (mmSpeakerButton.getVisibility() == View.VISIBLE) {
                AnimatorExtensionsKt.animateFadeOut(mmSpeakerButton);
            }
        } else {
            mmSpeakerButton.setVisibility(View.GONE);
        }
    }

    private void showPushToTalkButtonPushed(boolean isPushed, View view) {
        if (isPushed) {
            BaseLogger.d("Holding ptt button");
            handleViewIfNotUsingFab(view, R.string.talking);
            // Stops the parent from taking over the touch while the button is held; the release
            // branch lets it take over again.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            BaseLogger.d("Releasing ptt button");
            handleViewIfNotUsingFab(view, R.string.hold_to_talk);
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    private void showExternalFullDuplexButtonClicked(View view) {
        // Flipped before the label is chosen: going from off to on shows tap_to_mute.
        mmIsFullDuplexOn = !mmIsFullDuplexOn;
        if (mmIsFullDuplexOn) {
            BaseLogger.d("Toggled on full duplex talk button");
            handleViewIfNotUsingFab(view, R.string.tap_to_mute);
        } else {
            BaseLogger.d("Toggled off full duplex talk button");
            handleViewIfNotUsingFab(view, R.string.tap_to_unmute);
        }
    }

    @Override
    public boolean isTalkAllowed() {
        return mmListener.hasMicrophonePermission();
    }

    @Override
    public void onPressRequested() {
        mmListener.requestMicrophonePermissionWithRationale();
    }

    @Override
    public void onTalkStop() {
        // Ending a talk and changing mute both send the same full-duplex click to the listener.
        mmListener.onFullDuplexButtonClicked();
    }

    @Override
    public void onMuteChanged(boolean shouldUnmute) {
        mmListener.onFullDuplexButtonClicked();
    }

    @Override
    public void onPressStart() {
        // Passing the PushTalkImageButton means no label is set; only the parent's touch
        // interception changes before the listener is told.
        showPushToTalkButtonPushed(true, mmTalkButton);
        mmListener.onPushToTalkButtonPushed(true);
    }

    @Override
    public void onTalkRelease() {
        showPushToTalkButtonPushed(false, mmTalkButton);
        mmListener.onPushToTalkButtonPushed(false);
    }

    /**
     * Resets the full duplex microphone state to off/mute.
     */
    @Override
    public void resetFullDuplexUIState() {
        if (mmTalkButton != null) {
            mmTalkButton.reset();
        }
        // Cleared even when there is no talk button, so the next external full-duplex press turns
        // it on.
        mmIsFullDuplexOn = false;
    }
}
