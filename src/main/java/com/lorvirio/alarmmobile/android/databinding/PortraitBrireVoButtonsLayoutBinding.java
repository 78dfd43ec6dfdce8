/*
 * Gives typed access to the portrait call-button row: the end-call, talk and system buttons with
 * their labels, the mic image, and an included status panel wrapped in its own binding. bind
 * resolves the children one at a time in field order and stops at the first absent one, throwing
 * with its resource name. The private constructor only stores the results, so a returned instance
 * has every reference set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.ToggleableFab;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PortraitBrireVoButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view, built by DoorbellSystemStatusLayoutBinding.bind on
   * the included view found under doorbell_system_status_view.
   */
  @NonNull
  public final DoorbellSystemStatusLayoutBinding doorbellSystemStatusView;

  @NonNull
  public final FloatingActionButton endCallButton;

  @NonNull
  public final AlarmTextView endCallText;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ToggleableFab systemButton;

  @NonNull
  public final AlarmTextView systemText;

  @NonNull
  public final PushTalkImageButton talkButton;

  @NonNull
  public final AlarmTextView talkText;

  private PortraitBrireVoButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DoorbellSystemStatusLayoutBinding doorbellSystemStatusView,
      @NonNull FloatingActionButton endCallButton, @NonNull AlarmTextView endCallText,
      @NonNull ImageView micImage, @NonNull ToggleableFab systemButton,
      @NonNull AlarmTextView systemText, @NonNull PushTalkImageButton talkButton,
      @NonNull AlarmTextView talkText) {
    this.rootView = rootView;
    this.doorbellSystemStatusView = doorbellSystemStatusView;
    this.endCallButton = endCallButton;
    this.endCallText = endCallText;
    this.micImage = micImage;
    this.systemButton = systemButton;
    this.systemText = systemText;
    this.talkButton = talkButton;
    this.talkText = talkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitBrireVoButtonsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.doorbell_system_status_view;
      View doorbellSystemStatusView = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSystemStatusView == null) {
        break missingId;
      }
      // The include is bound at once, so any exception from the nested bind comes out before
      // end_call_button and the later ids are checked.
      DoorbellSystemStatusLayoutBinding binding_doorbellSystemStatusView = DoorbellSystemStatusLayoutBinding.bind(doorbellSystemStatusView);

      id = R.id.end_call_button;
      // findChildViewById returns the type the variable asks for, so a view of a different class
      // under this id fails with a ClassCastException rather than returning null.
      FloatingActionButton endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.end_call_text;
      AlarmTextView endCallText = ViewBindings.findChildViewById(rootView, id);
      if (endCallText == null) {
        break missingId;
      }

      id = R.id.mic_image;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.system_button;
      ToggleableFab systemButton = ViewBindings.findChildViewById(rootView, id);
      if (systemButton == null) {
        break missingId;
      }

      id = R.id.system_text;
      AlarmTextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.talk_button;
      PushTalkImageButton talkButton = ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      id = R.id.talk_text;
      AlarmTextView talkText = ViewBindings.findChildViewById(rootView, id);
      if (talkText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // LinearLayout fails at this point with a ClassCastException.
      return new PortraitBrireVoButtonsLayoutBinding((LinearLayout) rootView,
          binding_doorbellSystemStatusView, endCallButton, endCallText, micImage, systemButton,
          systemText, talkButton, talkText);
    }
    // The message names only the first missing id; for example, if mic_image and talk_text are
    // both absent, only mic_image is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
