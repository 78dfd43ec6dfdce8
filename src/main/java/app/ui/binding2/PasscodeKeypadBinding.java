/*
 * Binds a numeric keypad layout with a LinearLayout root: ten digit keys and a back key, all
 * AlarmTextViews. The keypad can be inflated through inflate, which then delegates to bind, or an
 * existing view can be passed to bind directly. bind checks the keys from 0 to 9 and then back,
 * stops at the first missing one and throws with that id's resource name. Only a full set of
 * eleven keys produces a binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class PasscodeKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numpadN field holds the key bound from passcode_numpad_N, and the back key is held in
   * passcodeNumpadBack.
   */
  @NonNull
  public final AlarmTextView numpad0;

  @NonNull
  public final AlarmTextView numpad1;

  @NonNull
  public final AlarmTextView numpad2;

  @NonNull
  public final AlarmTextView numpad3;

  @NonNull
  public final AlarmTextView numpad4;

  @NonNull
  public final AlarmTextView numpad5;

  @NonNull
  public final AlarmTextView numpad6;

  @NonNull
  public final AlarmTextView numpad7;

  @NonNull
  public final AlarmTextView numpad8;

  @NonNull
  public final AlarmTextView numpad9;

  @NonNull
  public final AlarmTextView passcodeNumpadBack;

  private PasscodeKeypadBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView numpad0,
      @NonNull AlarmTextView numpad1, @NonNull AlarmTextView numpad2,
      @NonNull AlarmTextView numpad3, @NonNull AlarmTextView numpad4,
      @NonNull AlarmTextView numpad5, @NonNull AlarmTextView numpad6,
      @NonNull AlarmTextView numpad7, @NonNull AlarmTextView numpad8,
      @NonNull AlarmTextView numpad9, @NonNull AlarmTextView passcodeNumpadBack) {
    this.rootView = rootView;
    this.numpad0 = numpad0;
    this.numpad1 = numpad1;
    this.numpad2 = numpad2;
    this.numpad3 = numpad3;
    this.numpad4 = numpad4;
    this.numpad5 = numpad5;
    this.numpad6 = numpad6;
    this.numpad7 = numpad7;
    this.numpad8 = numpad8;
    this.numpad9 = numpad9;
    this.passcodeNumpadBack = passcodeNumpadBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the inflater build layout
    // params from the parent, and leaves adding the view to the next step.
    View root = inflater.inflate(R2.LayoutIds.passcode_keypad, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a keypad missing a key throws only after its root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static PasscodeKeypadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which key is reported: with keys 3 and 7 both absent, bind stops at
      // passcode_numpad_3 and key 7 is never checked.
      id = R2.ViewIds.passcode_numpad_0;
      AlarmTextView numpad0 = ViewBindings.findChildViewById(rootView, id);
      if (numpad0 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_1;
      AlarmTextView numpad1 = ViewBindings.findChildViewById(rootView, id);
      if (numpad1 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_2;
      AlarmTextView numpad2 = ViewBindings.findChildViewById(rootView, id);
      if (numpad2 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_3;
      AlarmTextView numpad3 = ViewBindings.findChildViewById(rootView, id);
      if (numpad3 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_4;
      AlarmTextView numpad4 = ViewBindings.findChildViewById(rootView, id);
      if (numpad4 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_5;
      AlarmTextView numpad5 = ViewBindings.findChildViewById(rootView, id);
      if (numpad5 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_6;
      AlarmTextView numpad6 = ViewBindings.findChildViewById(rootView, id);
      if (numpad6 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_7;
      AlarmTextView numpad7 = ViewBindings.findChildViewById(rootView, id);
      if (numpad7 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_8;
      AlarmTextView numpad8 = ViewBindings.findChildViewById(rootView, id);
      if (numpad8 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_9;
      AlarmTextView numpad9 = ViewBindings.findChildViewById(rootView, id);
      if (numpad9 == null) {
        break missingId;
      }

      id = R2.ViewIds.passcode_numpad_back;
      AlarmTextView passcodeNumpadBack = ViewBindings.findChildViewById(rootView, id);
      if (passcodeNumpadBack == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. The LinearLayout cast throws
      // ClassCastException for another root type, but only after all eleven keys are found.
      return new PasscodeKeypadBinding((LinearLayout) rootView, numpad0, numpad1, numpad2, numpad3,
          numpad4, numpad5, numpad6, numpad7, numpad8, numpad9, passcodeNumpadBack);
    }
    // getResourceName throws Resources.NotFoundException instead if the root's resources do not
    // define id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
