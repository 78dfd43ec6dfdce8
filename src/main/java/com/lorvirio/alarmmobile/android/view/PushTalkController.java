/*
 * Connects a talk button and a separate click view on a device card to a
 * DeviceCardCallbacksListener. It relays press, release, mute, visibility and mode changes, and
 * updates labels, icons, visibility and animations. The current TalkMode, set through
 * onDeviceSelected, decides what onViewToggled does. PUSH_TO_TALK follows press and release, while
 * FULL_DUPLEX flips fullDuplexOn on each press. When pushTalkButton is null, several callbacks
 * forward state to the listener instead of changing the button.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import app.camera.presentation.TalkMode;
import app.util2.ViewAnimator2;
import app.ui.doorbell.MicButtonState;
import app.events.model.IconIds;
import app.resources2.DrawableResources;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.res.AnimRes;
import app.res.ColorRes;
import app.ui.AccessibilityKt;
import app.ui.TextBlinkUtils;
import app.util4.Logger2;

import compat.ContextColors;

public class PushTalkController implements PushTalkImageButton.ButtonListener, DeviceCardCallbacks {
    private final DeviceCardCallbacks.DeviceCardCallbacksListener callback;
    private final PushTalkImageButton pushTalkButton;
    private final BrandedProgressBar progressBar;
    private final View buttonView;
    private final Context context;
    /**
     * Only the button label reflects this flag. onRefresh resets it to false.
     */
    private boolean fullDuplexOn;
    private TalkMode talkMode;

    public PushTalkController(final DeviceCardCallbacks.DeviceCardCallbacksListener callback, PushTalkImageButton button, BrandedProgressBar progressBar, View clickView, Context context) {
        this.pushTalkButton = button;
        this.progressBar = progressBar;
        this.buttonView = clickView;
        this.callback = callback;
        this.context = context;
        this.fullDuplexOn = false;
        // Runs first so talkMode is never null, because a switch on a null enum in onViewToggled
        // would throw NullPointerException.
        onDeviceSelected(TalkMode.NONE);
        bindClick();
        setupPushTalk();
    }

    /**
     * Does nothing for the push-talk button itself. Any other view must contain the text child, or
     * the lookup returns null and setText throws.
     */
    private void setButtonLabel(View view, @StringRes int resId) {
        if (!(view instanceof PushTalkImageButton)) {
            TextView textView = view.findViewById(ViewIds.video_card_twa_button_text);
            textView.setText(resId);
            view.setContentDescription(context.getResources().getString(resId));
        }
    }

    private void bindClick() {
        buttonView.setOnClickListener(this::onButtonClick);
    }

   /**
    * Registers this object as the button's listener, so press and talk callbacks arrive from the
    * button.
    */
   private void setupPushTalk() {
        if (pushTalkButton != null) {
            pushTalkButton.setNonDoorbell(true);
            pushTalkButton.setButtonListener(this);
        }
    }

    /**
     * Any click on the separate click view just resets through the callback.
     */
    private void onButtonClick(View view) {
        callback.onReset();
    }

    private void toggleFullDuplex(View view) {
        fullDuplexOn = !fullDuplexOn;

        if (fullDuplexOn) {
            Logger2.logVerbose("Toggled on full duplex talk button");
            setButtonLabel(view, StringResources.tap_to_mute);
        } else {
            Logger2.logVerbose("Toggled off full duplex talk button");
            setButtonLabel(view, StringResources.tap_to_unmute);
        }
    }

    /**
     * While held, the parent is told not to intercept touches, so it cannot take over the gesture;
     * releasing allows interception again. The view must have a parent.
     */
    private void setPttHeld(boolean held, View view) {
        if (held) {
            Logger2.logVerbose("Holding ptt button");
            setButtonLabel(view, StringResources.talking);
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            Logger2.logVerbose("Releasing ptt button");
            setButtonLabel(view, StringResources.hold_to_talk);
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean isTalkAllowed() {
        return callback.isAvailable();
    }

    @Override
    public void onArmedChanged(boolean armed) {
        if (armed) {
            if (pushTalkButton != null) {
                // When armed and loading, the button animates in. In the else branch isLoading()
                // has just returned false, so the button normally becomes INVISIBLE.
                if (callback.isLoading()) {
                    TextBlinkUtils.playAnimation(pushTalkButton, 200L, AnimRes.scale_in);
                } else {
                    pushTalkButton.setVisibility(callback.isLoading() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        } else {
            if (pushTalkButton != null) {
                pushTalkButton.setVisibility(View.GONE);
            }
        }

        // Without a talk button, the listener hears about it instead, and the flag is true only
        // when armed and loading.
        if (pushTalkButton == null) {
            callback.onSelect(armed && callback.isLoading(), talkMode);
        }
    }

    @Override
    public void onDeviceSelected(TalkMode talkMode) {
        this.talkMode = talkMode;

        if (pushTalkButton != null) {
            pushTalkButton.setIsFullDuplex(talkMode == TalkMode.FULL_DUPLEX);
        }
    }

    @Override
    public void onViewToggled(boolean isOnCard, View autoBindedView) {
        // PUSH_TO_TALK follows the press state both ways. FULL_DUPLEX flips only on press. NONE
        // does nothing.
        switch (talkMode) {
            case PUSH_TO_TALK:
                setPttHeld(isOnCard, autoBindedView);
                break;
            case FULL_DUPLEX:
                if (isOnCard) {
                    toggleFullDuplex(autoBindedView);
                }
                break;
        }
    }

    @Override public void onTalkStart() {
    }

    /**
     * Restores the hold-to-talk label before telling the listener that talking stopped. It pairs
     * with onPressStart.
     */
    @Override
    public void onTalkRelease() {
        setPttHeld(false, pushTalkButton);
        callback.onToggle(false);
    }

    @Override
    public void onStateChanged(boolean enabled, boolean isLandscapeMode) {
        // In portrait the enabled state is ignored.
        if (pushTalkButton != null && isLandscapeMode) {
            pushTalkButton.setTalkEnabled(enabled);
        }
    }

    @Override
    public void onRefresh() {
        if (pushTalkButton != null) {
            pushTalkButton.reset();
        }

        fullDuplexOn = false;
    }

    @Override
    public void onTalkStop() {
        callback.onLoad();
    }

    @Override
    public void onPressStart() {
        setPttHeld(true, pushTalkButton);
        callback.onToggle(true);
    }

    @Override
    public void onMuteChanged(boolean muted) {
        callback.onLoad();
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        // buttonView must be a TintableImageView, or this cast throws.
        TintableImageView view = (TintableImageView) buttonView;

        // When enabled, the icon shows sound and the descriptions offer to mute; when disabled,
        // they offer to unmute.
        if (isEnabled) {
            Logger2.logVerbose("Unmuting audio");
            view.setImageResource(IconIds.soundAlias);
            AccessibilityKt.setAccessibilityDescriptions(buttonView, context.getString(StringResources.accessibility_mute_live_video_button), context.getString(StringResources.accessibility_doorbell_mute));
        } else {
            Logger2.logVerbose("Muting audio");
            view.setImageResource(IconIds.soundMute);
            AccessibilityKt.setAccessibilityDescriptions(buttonView, context.getString(StringResources.accessibility_unmute_live_video_button), context.getString(StringResources.accessibility_doorbell_unmute));
        }

        view.setImageTintList(ContextColors.getColorStateList(view.getContext(), ColorRes.spinner_button_tint));
        view.setBackgroundResource(DrawableResources.background_camera_button);
        buttonView.setBackgroundResource(DrawableResources.background_camera_button);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Updates the talk button through onArmedChanged before showing or hiding the click view.
        onArmedChanged(visible);
        buttonView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPressRequested() {
        callback.onClose();
    }

    @Override
    public void onModeChanged(boolean isFullScreen, boolean isLandscape) {
        // Full screen animates the view in. Landscape outside full screen animates it out only if
        // it is visible. Portrait hides it at once without animation.
        if (isFullScreen) {
            ViewAnimator2.animateIn(buttonView);
        } else {
            if (isLandscape) {
                if (buttonView.getVisibility() == View.VISIBLE) {
                    ViewAnimator2.animateOut(buttonView);
                }
            } else {
                buttonView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEventSelected(MicButtonState state) {
        // Without a talk button, the state goes to the listener and the progress bar is left
        // alone.
        if (pushTalkButton == null) {
            callback.onEvent(state);
            return;
        }

        if (progressBar != null) {
            if (state.isLoading()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the progress bar's space in the layout.
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        pushTalkButton.applyButtonState(state);
    }
}
