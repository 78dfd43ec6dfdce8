/*
 * Gives typed access to the two required child views of ambient_care_giver_invite_info_fragment, a
 * Button and a TextView, under a LinearLayout root. Inflation always goes through bind, which
 * fails with a NullPointerException naming the first of the two ids it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/** Binds ambient_care_giver_invite_info_fragment: backToDashboardButton, ambientInviteInfoEmailSent. */
public final class AmbientCareGiverInviteInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backToDashboardButton;

  @NonNull
  public final TextView ambientInviteInfoEmailSent;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private AmbientCareGiverInviteInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button backToDashboardButton, @NonNull TextView ambientInviteInfoEmailSent) {
    this.rootView = rootView;
    this.backToDashboardButton = backToDashboardButton;
    this.ambientInviteInfoEmailSent = ambientInviteInfoEmailSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverInviteInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmbientCareGiverInviteInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so the view passed to bind is the inflated layout and
    // not the parent.
    View root = inflater.inflate(R.layout.ambient_care_giver_invite_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCareGiverInviteInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a layout lacking both views reports back_to_dashboard_button, since that
    // one is searched first.
    missingId: {
      id = R.id.back_to_dashboard_button;
      Button backToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (backToDashboardButton == null) {
        break missingId;
      }

      id = R.id.ambient_invite_info_email_sent;
      TextView ambientInviteInfoEmailSent = ViewBindings.findChildViewById(rootView, id);
      if (ambientInviteInfoEmailSent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new AmbientCareGiverInviteInfoFragmentBinding((LinearLayout) rootView, backToDashboardButton, ambientInviteInfoEmailSent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
