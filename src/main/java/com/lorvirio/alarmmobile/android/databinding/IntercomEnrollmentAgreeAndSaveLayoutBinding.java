/*
 * Gathers the seven child views of the intercom_enrollment_agree_and_save_layout layout: four
 * TextViews, the agree_and_save_button TextView, the agree_and_save_layout view and a progress
 * bar. inflate builds the tree and calls bind, which checks the ids in a fixed order and
 * constructs the binding only after all seven lookups succeed. The first missing id aborts the
 * rest and is named in a NullPointerException, so callers either get every view or none.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class IntercomEnrollmentAgreeAndSaveLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView notificationsTitle;

  @NonNull
  public final TextView notificationsExplanation;

  @NonNull
  public final TextView agreeAndSaveExplanation;

  @NonNull
  public final TextView notificationsHint;

  /**
   * Declared as a TextView even though its id names a button; bind only requires the view to be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView agreeAndSaveButton;

  /**
   * agree_and_save_layout is found with findChildViewById, which searches below rootView, so it is
   * a descendant rather than the root itself.
   */
  @NonNull
  public final View agreeAndSaveLayout;

  @NonNull
  public final View progressBar;

  private IntercomEnrollmentAgreeAndSaveLayoutBinding(@NonNull View rootView, @NonNull TextView notificationsTitle, @NonNull TextView notificationsExplanation, @NonNull TextView agreeAndSaveExplanation, @NonNull TextView notificationsHint, @NonNull TextView agreeAndSaveButton, @NonNull View agreeAndSaveLayout, @NonNull View progressBar) {
    this.rootView = rootView;
    this.notificationsTitle = notificationsTitle;
    this.notificationsExplanation = notificationsExplanation;
    this.agreeAndSaveExplanation = agreeAndSaveExplanation;
    this.notificationsHint = notificationsHint;
    this.agreeAndSaveButton = agreeAndSaveButton;
    this.agreeAndSaveLayout = agreeAndSaveLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomEnrollmentAgreeAndSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercomEnrollmentAgreeAndSaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intercom_enrollment_agree_and_save_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomEnrollmentAgreeAndSaveLayoutBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error code while id still
    // holds the failing id.
    int id;
    missingId: {
      id = R.id.notifications_title;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.notifications_explanation;
      TextView notificationsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (notificationsExplanation == null) {
        break missingId;
      }

      id = R.id.agree_and_save_explanation;
      TextView agreeAndSaveExplanation = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndSaveExplanation == null) {
        break missingId;
      }

      id = R.id.notifications_hint;
      TextView notificationsHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHint == null) {
        break missingId;
      }

      id = R.id.agree_and_save_button;
      TextView agreeAndSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndSaveButton == null) {
        break missingId;
      }

      id = R.id.agree_and_save_layout;
      View agreeAndSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndSaveLayout == null) {
        break missingId;
      }

      // Uses the same progress_bar id as the center progress bar binding; the lookup finds the
      // first match below this root, so each binding resolves its own view.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven views are checked non-null before this call, matching the @NonNull fields.
      return new IntercomEnrollmentAgreeAndSaveLayoutBinding((View) rootView, notificationsTitle, notificationsExplanation, agreeAndSaveExplanation, notificationsHint, agreeAndSaveButton, agreeAndSaveLayout, progressBar);
    }
    // Called only after a break, so getResourceName receives an id that exists as a resource but
    // has no view in this tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
