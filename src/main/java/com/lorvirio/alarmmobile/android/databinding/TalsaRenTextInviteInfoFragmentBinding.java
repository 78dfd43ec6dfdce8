/*
 * Gives typed access to two TextViews and two Buttons found in
 * talsa_ren_text_invite_info_fragment, under a LinearLayout root. inflate builds the tree,
 * attaches it only if asked and calls bind. bind resolves email_sent_text, go_to_dashboard_button,
 * invite_sent_title and share_invite_button in that order, and constructs the binding only when
 * every one is found.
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

/** Binds talsa_ren_text_invite_info_fragment: emailSentText, goToDashboardButton, inviteSentTitle, shareInviteButton. */
public final class TalsaRenTextInviteInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailSentText;

  @NonNull
  public final Button goToDashboardButton;

  @NonNull
  public final TextView inviteSentTitle;

  @NonNull
  public final Button shareInviteButton;

  private TalsaRenTextInviteInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emailSentText, @NonNull Button goToDashboardButton, @NonNull TextView inviteSentTitle, @NonNull Button shareInviteButton) {
    this.rootView = rootView;
    this.emailSentText = emailSentText;
    this.goToDashboardButton = goToDashboardButton;
    this.inviteSentTitle = inviteSentTitle;
    this.shareInviteButton = shareInviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalsaRenTextInviteInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalsaRenTextInviteInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is kept out of the inflater call so that the single addView below is the only
    // place where the root joins parent.
    View root = inflater.inflate(R.layout.talsa_ren_text_invite_info_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalsaRenTextInviteInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label leaves id at the failing lookup; a layout without
    // invite_sent_title but with both buttons reports invite_sent_title, because the checks stop
    // at the first null.
    missingId: {
      id = R.id.email_sent_text;
      TextView emailSentText = ViewBindings.findChildViewById(rootView, id);
      if (emailSentText == null) {
        break missingId;
      }

      id = R.id.go_to_dashboard_button;
      Button goToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDashboardButton == null) {
        break missingId;
      }

      id = R.id.invite_sent_title;
      TextView inviteSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteSentTitle == null) {
        break missingId;
      }

      id = R.id.share_invite_button;
      Button shareInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (shareInviteButton == null) {
        break missingId;
      }

      // The LinearLayout cast fails if bind is handed a view of another type.
      return new TalsaRenTextInviteInfoFragmentBinding((LinearLayout) rootView, emailSentText, goToDashboardButton, inviteSentTitle, shareInviteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
