/*
 * Holds direct references to the eight views of the check-in "are you safe" layout, so callers
 * don't have to look them up again. inflate builds
 * R.layout.safety_button_check_in_are_you_safe_fragment and passes the new root to bind. bind can
 * also be called on a root that is already inflated, and both paths end in the private
 * constructor. bind looks up each required id in a fixed order and throws on the first one
 * missing, so every instance it returns has all fields set.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelCheckInAreYouSafeFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View notSafeButton;

  @NonNull
  public final TextView snoozeButton;

  @NonNull
  public final View safeButton;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View permissionError;

  @NonNull
  public final View noPermissionDivider;

  @NonNull
  public final TextView permissionText;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the
   * views is null.
   */
  private PelreRelCheckInAreYouSafeFragmentBinding(@NonNull View rootView, @NonNull View notSafeButton, @NonNull TextView snoozeButton, @NonNull View safeButton, @NonNull TextView description1, @NonNull TextView description2, @NonNull View permissionError, @NonNull View noPermissionDivider, @NonNull TextView permissionText) {
    this.rootView = rootView;
    this.notSafeButton = notSafeButton;
    this.snoozeButton = snoozeButton;
    this.safeButton = safeButton;
    this.description1 = description1;
    this.description2 = description2;
    this.permissionError = permissionError;
    this.noPermissionDivider = noPermissionDivider;
    this.permissionText = permissionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view the binding was built on; for the inflate paths this is the layout's
    // top-level view, which is the one to hand to whatever hosts the layout.
    return rootView;
  }

  @NonNull
  public static PelreRelCheckInAreYouSafeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelCheckInAreYouSafeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies the root's
    // layout params; attaching, if asked for, happens just below, and with attachToParent true and
    // parent null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.safety_button_check_in_are_you_safe_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelCheckInAreYouSafeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view: each null check breaks out with id
    // still holding the id that failed, so the message after the block names it.
    missingId: {
      id = R.id.not_safe_button;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at the assignment rather than coming back null.
      View notSafeButton = ViewBindings.findChildViewById(rootView, id);
      if (notSafeButton == null) {
        break missingId;
      }

      id = R.id.snooze_button;
      TextView snoozeButton = ViewBindings.findChildViewById(rootView, id);
      if (snoozeButton == null) {
        break missingId;
      }

      id = R.id.safe_button;
      View safeButton = ViewBindings.findChildViewById(rootView, id);
      if (safeButton == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.permission_error;
      View permissionError = ViewBindings.findChildViewById(rootView, id);
      if (permissionError == null) {
        break missingId;
      }

      id = R.id.no_permission_divider;
      View noPermissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionDivider == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      return new PelreRelCheckInAreYouSafeFragmentBinding((View) rootView, notSafeButton, snoozeButton, safeButton, description1, description2, permissionError, noPermissionDivider, permissionText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
