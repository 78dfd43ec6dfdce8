/*
 * Binds a dialog layout whose root is itself an AlarmTextView, so there are no child views to look
 * up. The one-argument inflate inflates with no parent. The three-argument form can add the view
 * to a parent before binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientGartaNiaInviteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final AlarmTextView rootView;

  /**
   * Refers to the same object as rootView, because the layout's only view is its root.
   */
  @NonNull
  public final AlarmTextView resendInviteMessage;

  private AmbientGartaNiaInviteDialogLayoutBinding(@NonNull AlarmTextView rootView,
      @NonNull AlarmTextView resendInviteMessage) {
    this.rootView = rootView;
    this.resendInviteMessage = resendInviteMessage;
  }

  @Override
  @NonNull
  public AlarmTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientGartaNiaInviteDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means there is no parent to supply layout params, and false keeps addView from
    // being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientGartaNiaInviteDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name does not match this class name, so renaming either side means
    // updating this reference.
    View root = inflater.inflate(R.layout.ambient_care_receiver_invite_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientGartaNiaInviteDialogLayoutBinding bind(@NonNull View rootView) {
    // There are no child lookups that could report a failure, so bind checks the argument itself
    // and names the parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as the message view as well; a root of any other type throws
    // ClassCastException here.
    AlarmTextView resendInviteMessage = (AlarmTextView) rootView;

    return new AmbientGartaNiaInviteDialogLayoutBinding((AlarmTextView) rootView,
        resendInviteMessage);
  }
}
