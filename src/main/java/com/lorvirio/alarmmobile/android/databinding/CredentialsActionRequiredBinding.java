/*
 * Binds a layout with a ConstraintLayout root holding two text views, an image and two buttons of
 * app-specific types. Only the three-argument inflate is offered, so callers always give a parent
 * and say whether to attach. That method inflates the layout and hands the root to bind. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * missing id instead of returning a partial binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class CredentialsActionRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView accessSubtitle;

  @NonNull
  public final AlarmTextView accessTitle;

  @NonNull
  public final ActionButton enableButton;

  @NonNull
  public final ImageView iconActionRequired;

  @NonNull
  public final DefaultButton launchLoginButton;

  /**
   * Only bind reaches this, and only after all five views were found.
   */
  private CredentialsActionRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView accessSubtitle, @NonNull AlarmTextView accessTitle,
      @NonNull ActionButton enableButton, @NonNull ImageView iconActionRequired,
      @NonNull DefaultButton launchLoginButton) {
    this.rootView = rootView;
    this.accessSubtitle = accessSubtitle;
    this.accessTitle = accessTitle;
    this.enableButton = enableButton;
    this.iconActionRequired = iconActionRequired;
    this.launchLoginButton = launchLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialsActionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, which is the
    // view bind needs; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.credentials_action_required, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialsActionRequiredBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.access_subtitle;
      AlarmTextView accessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accessSubtitle == null) {
        break missingId;
      }

      id = R.id.access_title;
      AlarmTextView accessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessTitle == null) {
        break missingId;
      }

      id = R.id.enable_button;
      ActionButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.icon_action_required;
      ImageView iconActionRequired = ViewBindings.findChildViewById(rootView, id);
      if (iconActionRequired == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, id still holds R.id.launch_login_button when
      // the block is left, so that name is reported.
      id = R.id.launch_login_button;
      DefaultButton launchLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (launchLoginButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes all lookups and then throws a
      // ClassCastException.
      return new CredentialsActionRequiredBinding((ConstraintLayout) rootView, accessSubtitle,
          accessTitle, enableButton, iconActionRequired, launchLoginButton);
    }
    // getResourceName gives the full name of the failing id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
