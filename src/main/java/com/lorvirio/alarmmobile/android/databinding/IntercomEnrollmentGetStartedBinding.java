/*
 * Wraps the intercom_enrollment_get_started layout, exposing its get-started and cancel buttons,
 * the community name text, the LinearLayout that groups the get-started content and a progress
 * bar. Callers either inflate through one of the overloads or bind an existing root. bind checks
 * five ids in order and throws on the first absent one, so every public field of a returned
 * binding is non-null.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class IntercomEnrollmentGetStartedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView communityNameText;

  @NonNull
  public final LinearLayout getStartedLayout;

  @NonNull
  public final ProgressBar progressBar;

  private IntercomEnrollmentGetStartedBinding(@NonNull View rootView, @NonNull Button getStartedButton, @NonNull Button cancelButton, @NonNull TextView communityNameText, @NonNull LinearLayout getStartedLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.cancelButton = cancelButton;
    this.communityNameText = communityNameText;
    this.getStartedLayout = getStartedLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomEnrollmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercomEnrollmentGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so that the returned view is its own root, not
    // parent; attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.intercom_enrollment_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomEnrollmentGetStartedBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the exception reports when several views are missing:
    // get_started_button is checked first and progress_bar last.
    missingId: {
      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.community_name_text;
      TextView communityNameText = ViewBindings.findChildViewById(rootView, id);
      if (communityNameText == null) {
        break missingId;
      }

      id = R.id.get_started_layout;
      LinearLayout getStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (getStartedLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The (View) cast has no effect; the root is kept as a plain View, so getRoot offers no
      // layout-specific type.
      return new IntercomEnrollmentGetStartedBinding((View) rootView, getStartedButton, cancelButton, communityNameText, getStartedLayout, progressBar);
    }
    // id still holds the value set just before the failed lookup, and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
