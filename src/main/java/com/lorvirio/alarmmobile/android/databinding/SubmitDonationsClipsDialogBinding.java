/*
 * Binds the submit donations clips dialog, a LinearLayout holding a title, a description, short
 * terms text, a comments field and two thumb controls. Each thumb has an ImageView and a
 * FrameLayout under separate ids, and both are bound. inflate builds the tree and binds it, and
 * bind resolves all eight children in a fixed order, throwing with the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

/**
 * The constructor is private, so instances come only from bind, which both inflate methods also
 * call.
 */
public final class SubmitDonationsClipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BrandedEditText, so a view of another type under this id fails with
   * ClassCastException in bind, not with the missing-view message.
   */
  @NonNull
  public final BrandedEditText submitDonationClipsDialogComments;

  @NonNull
  public final TextView submitDonationClipsDialogDesc;

  @NonNull
  public final TextView submitDonationClipsDialogShortTerms;

  @NonNull
  public final ImageView submitDonationClipsDialogThumbsDown;

  /**
   * A FrameLayout bound under its own id, separate from submitDonationClipsDialogThumbsDown.
   */
  @NonNull
  public final FrameLayout submitDonationClipsDialogThumbsDownButton;

  @NonNull
  public final ImageView submitDonationClipsDialogThumbsUp;

  /**
   * A FrameLayout bound under its own id, separate from submitDonationClipsDialogThumbsUp.
   */
  @NonNull
  public final FrameLayout submitDonationClipsDialogThumbsUpButton;

  @NonNull
  public final TextView submitDonationClipsDialogTitle;

  /**
   * Only stores references; missing views were already turned into an exception in bind.
   */
  private SubmitDonationsClipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedEditText submitDonationClipsDialogComments,
      @NonNull TextView submitDonationClipsDialogDesc,
      @NonNull TextView submitDonationClipsDialogShortTerms,
      @NonNull ImageView submitDonationClipsDialogThumbsDown,
      @NonNull FrameLayout submitDonationClipsDialogThumbsDownButton,
      @NonNull ImageView submitDonationClipsDialogThumbsUp,
      @NonNull FrameLayout submitDonationClipsDialogThumbsUpButton,
      @NonNull TextView submitDonationClipsDialogTitle) {
    this.rootView = rootView;
    this.submitDonationClipsDialogComments = submitDonationClipsDialogComments;
    this.submitDonationClipsDialogDesc = submitDonationClipsDialogDesc;
    this.submitDonationClipsDialogShortTerms = submitDonationClipsDialogShortTerms;
    this.submitDonationClipsDialogThumbsDown = submitDonationClipsDialogThumbsDown;
    this.submitDonationClipsDialogThumbsDownButton = submitDonationClipsDialogThumbsDownButton;
    this.submitDonationClipsDialogThumbsUp = submitDonationClipsDialogThumbsUp;
    this.submitDonationClipsDialogThumbsUpButton = submitDonationClipsDialogThumbsUpButton;
    this.submitDonationClipsDialogTitle = submitDonationClipsDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitDonationsClipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitDonationsClipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the dialog's root, which bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.submit_donations_clips_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitDonationsClipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, each writing id first, so a break leaves id at the first view
    // that is absent; views after it are not checked.
    missingId: {
      id = R.id.submit_donation_clips_dialog_comments;
      BrandedEditText submitDonationClipsDialogComments = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogComments == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_desc;
      TextView submitDonationClipsDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogDesc == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_short_terms;
      TextView submitDonationClipsDialogShortTerms = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogShortTerms == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_down;
      ImageView submitDonationClipsDialogThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogThumbsDown == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_down_button;
      FrameLayout submitDonationClipsDialogThumbsDownButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogThumbsDownButton == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_up;
      ImageView submitDonationClipsDialogThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogThumbsUp == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_thumbs_up_button;
      FrameLayout submitDonationClipsDialogThumbsUpButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogThumbsUpButton == null) {
        break missingId;
      }

      id = R.id.submit_donation_clips_dialog_title;
      TextView submitDonationClipsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (submitDonationClipsDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new SubmitDonationsClipsDialogBinding((LinearLayout) rootView,
          submitDonationClipsDialogComments, submitDonationClipsDialogDesc,
          submitDonationClipsDialogShortTerms, submitDonationClipsDialogThumbsDown,
          submitDonationClipsDialogThumbsDownButton, submitDonationClipsDialogThumbsUp,
          submitDonationClipsDialogThumbsUpButton, submitDonationClipsDialogTitle);
    }
    // getResourceName gives the id's full resource name, so the message shows a readable name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
