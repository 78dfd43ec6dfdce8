/*
 * Holds typed references to the views of a LinearLayout-rooted screen with end-call, intercom
 * buzz, system and push-to-talk controls, plus two nested child bindings. The static bind method
 * walks a fixed list of thirteen resource ids under the given root. It stops at the first id that
 * has no matching view; otherwise it passes every found view to the private constructor. Every
 * field is final and set once, so a binding reflects the view tree as it was when bind ran.
 * Callers must hand bind a view whose tree already contains all thirteen ids.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton;
import com.lorvirio.alarmmobile.android.view.ToggleableFab;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BrireVoBinding2 implements ViewBinding {
  /**
   * The same object passed to bind, kept as its LinearLayout type so getRoot can return it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child binding built from the view at doorbell_system_status_view; that view's own children
   * are reached through it.
   */
  @NonNull
  public final ArmingStatusBinding doorbellSystemStatus;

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
   * Child binding over the view at intercom_buzzing_popup, created the same way as
   * doorbellSystemStatus.
   */
  @NonNull
  public final IntercomReaderBinding intercomBuzzingPopup;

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

  private BrireVoBinding2(@NonNull LinearLayout rootView,
      @NonNull ArmingStatusBinding doorbellSystemStatus,
      @NonNull FloatingActionButton endCallButton, @NonNull AlarmTextView endCallText,
      @NonNull FloatingActionButton intercomBuzzButton,
      @NonNull LinearLayout intercomBuzzButtonHolder, @NonNull AlarmTextView intercomBuzzText,
      @NonNull IntercomReaderBinding intercomBuzzingPopup, @NonNull ImageView micImage,
      @NonNull ToggleableFab systemButton, @NonNull LinearLayout systemButtonHolder,
      @NonNull AlarmTextView systemText, @NonNull PushTalkImageButton talkButton,
      @NonNull AlarmTextView talkText) {
    this.rootView = rootView;
    this.doorbellSystemStatus = doorbellSystemStatus;
    this.endCallButton = endCallButton;
    this.endCallText = endCallText;
    this.intercomBuzzButton = intercomBuzzButton;
    this.intercomBuzzButtonHolder = intercomBuzzButtonHolder;
    this.intercomBuzzText = intercomBuzzText;
    this.intercomBuzzingPopup = intercomBuzzingPopup;
    this.micImage = micImage;
    this.systemButton = systemButton;
    this.systemButtonHolder = systemButtonHolder;
    this.systemText = systemText;
    this.talkButton = talkButton;
    this.talkText = talkText;
  }

  /**
   * Returns the root captured at bind time; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding or throws. Each step stores its id in id before searching. When a lookup
   * returns null, the break leaves the labeled block with id still naming that view, and the lines
   * after the block turn it into a readable name. A successful pass returns from inside the block,
   * so the throw is reached only on a miss.
   */
  @NonNull
  public static BrireVoBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doorbell_system_status_view;
      // findChildViewById searches the root's descendants; null means the tree has no view with
      // this id.
      View doorbellSystemStatus = ViewBindings.findChildViewById(rootView, id);
      if (doorbellSystemStatus == null) {
        break missingId;
      }
      // The nested bind runs immediately. A view missing inside the included layout therefore
      // surfaces as that binding's own exception, before any later id here is checked.
      ArmingStatusBinding binding_doorbellSystemStatus = ArmingStatusBinding.bind(doorbellSystemStatus);

      id = R.id.end_call_button;
      // The generic lookup is cast to the declared type on assignment. A view of another class at
      // this id throws ClassCastException instead of returning null.
      FloatingActionButton endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.end_call_text;
      AlarmTextView endCallText = ViewBindings.findChildViewById(rootView, id);
      if (endCallText == null) {
        break missingId;
      }

      id = R.id.intercom_buzz_button;
      FloatingActionButton intercomBuzzButton = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzButton == null) {
        break missingId;
      }

      id = R.id.intercom_buzz_button_holder;
      LinearLayout intercomBuzzButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzButtonHolder == null) {
        break missingId;
      }

      id = R.id.intercom_buzz_text;
      AlarmTextView intercomBuzzText = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzText == null) {
        break missingId;
      }

      id = R.id.intercom_buzzing_popup;
      View intercomBuzzingPopup = ViewBindings.findChildViewById(rootView, id);
      if (intercomBuzzingPopup == null) {
        break missingId;
      }
      IntercomReaderBinding binding_intercomBuzzingPopup = IntercomReaderBinding.bind(intercomBuzzingPopup);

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

      id = R.id.system_button_holder;
      LinearLayout systemButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (systemButtonHolder == null) {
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

      // The root is cast to LinearLayout here; a root of another class fails with
      // ClassCastException even though every child was found.
      return new BrireVoBinding2((LinearLayout) rootView, binding_doorbellSystemStatus,
          endCallButton, endCallText, intercomBuzzButton, intercomBuzzButtonHolder, intercomBuzzText,
          binding_intercomBuzzingPopup, micImage, systemButton, systemButtonHolder, systemText,
          talkButton, talkText);
    }
    // Example: if mic_image is absent, the first seven lookups pass and id holds the mic_image id.
    // The message then ends with the full resource name that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
