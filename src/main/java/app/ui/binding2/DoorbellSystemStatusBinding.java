/*
 * Holds typed references to the views of a doorbell status layout whose root is a LinearLayout,
 * filled in once by bind. bind looks up thirteen required children by id in a fixed order, wraps
 * two included sub-layouts in their own bindings, and stops at the first child that is absent.
 * Every field is final and is set only through the private constructor, so a binding either holds
 * every view or is never created.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;
import com.lorvirio.alarmmobile.android.view.ToggleableFab;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources2.ViewIds;

public final class DoorbellSystemStatusBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is private so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included status sub-layout, built from the child found under
   * doorbell_system_status_view rather than held as a plain view.
   */
  @NonNull
  public final ArmingStatusBinding statusView;

  @NonNull
  public final FloatingActionButton endCallButton;

  @NonNull
  public final AlarmTextView endCallText;

  @NonNull
  public final FloatingActionButton intercomBuzzButton;

  @NonNull
  public final LinearLayout intercomBuzzButtonHolder;

  @NonNull
  public final AlarmTextView intercomBuzzText;

  /**
   * Binding for the included popup sub-layout found under intercom_buzzing_popup; like statusView,
   * it wraps a child view in its own binding.
   */
  @NonNull
  public final IntercomReaderBinding buzzingPopup;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ToggleableFab systemButton;

  @NonNull
  public final LinearLayout systemButtonHolder;

  @NonNull
  public final AlarmTextView systemText;

  @NonNull
  public final PushTalkImageButton talkButton;

  @NonNull
  public final AlarmTextView talkText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * lets each field carry NonNull.
   */
  private DoorbellSystemStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ArmingStatusBinding statusView, @NonNull FloatingActionButton endCallButton,
      @NonNull AlarmTextView endCallText, @NonNull FloatingActionButton intercomBuzzButton,
      @NonNull LinearLayout intercomBuzzButtonHolder, @NonNull AlarmTextView intercomBuzzText,
      @NonNull IntercomReaderBinding buzzingPopup, @NonNull ImageView micImage,
      @NonNull ToggleableFab systemButton, @NonNull LinearLayout systemButtonHolder,
      @NonNull AlarmTextView systemText, @NonNull PushTalkImageButton talkButton,
      @NonNull AlarmTextView talkText) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.endCallButton = endCallButton;
    this.endCallText = endCallText;
    this.intercomBuzzButton = intercomBuzzButton;
    this.intercomBuzzButtonHolder = intercomBuzzButtonHolder;
    this.intercomBuzzText = intercomBuzzText;
    this.buzzingPopup = buzzingPopup;
    this.micImage = micImage;
    this.systemButton = systemButton;
    this.systemButtonHolder = systemButtonHolder;
    this.systemText = systemText;
    this.talkButton = talkButton;
    this.talkText = talkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches the subtree below
   * rootView, and either returns a full binding or throws. The root must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static DoorbellSystemStatusBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed null check breaks out of this labeled block and skips the return, so control
    // reaches the exception only with id holding the id of the missing view. For example, if
    // end_call_text is absent, id was last set to end_call_text before the break, and the message
    // names it rather than end_call_button.
    missingId: {
      id = ViewIds.doorbell_system_status_view;
      View statusRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusRoot == null) {
        break missingId;
      }
      // The included layout is bound only after its root has been found; the popup further down
      // follows the same two-step pattern.
      ArmingStatusBinding statusView = ArmingStatusBinding.bind(statusRoot);

      id = ViewIds.end_call_button;
      FloatingActionButton endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = ViewIds.end_call_text;
      AlarmTextView endCallText = ViewBindings.findChildViewById(rootView, id);
      if (endCallText == null) {
        break missingId;
      }

      id = ViewIds.intercom_buzz_button;
      FloatingActionButton intercomBuzzButton = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzButton == null) {
        break missingId;
      }

      id = ViewIds.intercom_buzz_button_holder;
      LinearLayout intercomBuzzButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzButtonHolder == null) {
        break missingId;
      }

      id = ViewIds.intercom_buzz_text;
      AlarmTextView intercomBuzzText = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzText == null) {
        break missingId;
      }

      id = ViewIds.intercom_buzzing_popup;
      View buzzingPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (buzzingPopupRoot == null) {
        break missingId;
      }
      IntercomReaderBinding buzzingPopup = IntercomReaderBinding.bind(buzzingPopupRoot);

      id = ViewIds.mic_image;
      ImageView micImage = ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = ViewIds.system_button;
      ToggleableFab systemButton = ViewBindings.findChildViewById(rootView, id);
      if (systemButton == null) {
        break missingId;
      }

      id = ViewIds.system_button_holder;
      LinearLayout systemButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (systemButtonHolder == null) {
        break missingId;
      }

      id = ViewIds.system_text;
      AlarmTextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = ViewIds.talk_button;
      PushTalkImageButton talkButton = ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      id = ViewIds.talk_text;
      AlarmTextView talkText = ViewBindings.findChildViewById(rootView, id);
      if (talkText == null) {
        break missingId;
      }

      // Because the root cast comes last, a missing child is reported even when the root is not a
      // LinearLayout.
      return new DoorbellSystemStatusBinding((LinearLayout) rootView, statusView, endCallButton,
          endCallText, intercomBuzzButton, intercomBuzzButtonHolder, intercomBuzzText, buzzingPopup,
          micImage, systemButton, systemButtonHolder, systemText, talkButton, talkText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
