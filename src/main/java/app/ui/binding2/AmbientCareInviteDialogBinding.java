/*
 * Wraps a layout whose root is itself a single AlarmTextView and exposes that same view both as
 * the root and as text.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;

public final class AmbientCareInviteDialogBinding implements ViewBinding {
  private final AlarmTextView rootView;

  public final AlarmTextView text;

  private AmbientCareInviteDialogBinding(AlarmTextView rootView, AlarmTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public AlarmTextView getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent and does not attach it, leaving placement to the caller.
   */
  public static AmbientCareInviteDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AmbientCareInviteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Adding is
    // done by hand below, which means attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ambient_care_receiver_invite_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AmbientCareInviteDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root is cast directly, so text is the same object as rootView,
    // and a root of another type throws ClassCastException.
    AlarmTextView text = (AlarmTextView) rootView;

    return new AmbientCareInviteDialogBinding((AlarmTextView) rootView, text);
  }
}
