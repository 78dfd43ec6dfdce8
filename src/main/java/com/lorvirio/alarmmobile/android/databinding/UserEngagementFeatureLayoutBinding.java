/*
 * Wraps the user_engagement_feature_layout views, rooted at a ConstraintLayout, into nine public
 * typed fields: a progress bar, three images, the no-thanks and turn-on buttons, header and
 * description texts, and the container of those texts. inflate creates the tree and passes its
 * root to bind; bind resolves each child by id and either returns a binding with every field
 * filled or throws NullPointerException naming the first missing id. The fields are final and set
 * only in the private constructor, so a binding keeps pointing at the views it was built from.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class UserEngagementFeatureLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final ImageView userEngagementCenterImage;

  @NonNull
  public final ImageView userEngagementFeatureImage;

  @NonNull
  public final ImageView userEngagementGradient;

  @NonNull
  public final AlarmButton userEngagementNoThanksButton;

  @NonNull
  public final AlarmTextView userEngagementPageDescription;

  @NonNull
  public final AlarmTextView userEngagementPageHeader;

  @NonNull
  public final LinearLayout userEngagementTitleDescContainer;

  @NonNull
  public final ActionButton userEngagementTurnOnButton;

  /**
   * Being private, the constructor is reached only through bind, which has already checked every
   * argument for null.
   */
  private UserEngagementFeatureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar progressBar, @NonNull ImageView userEngagementCenterImage,
      @NonNull ImageView userEngagementFeatureImage, @NonNull ImageView userEngagementGradient,
      @NonNull AlarmButton userEngagementNoThanksButton,
      @NonNull AlarmTextView userEngagementPageDescription,
      @NonNull AlarmTextView userEngagementPageHeader,
      @NonNull LinearLayout userEngagementTitleDescContainer,
      @NonNull ActionButton userEngagementTurnOnButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.userEngagementCenterImage = userEngagementCenterImage;
    this.userEngagementFeatureImage = userEngagementFeatureImage;
    this.userEngagementGradient = userEngagementGradient;
    this.userEngagementNoThanksButton = userEngagementNoThanksButton;
    this.userEngagementPageDescription = userEngagementPageDescription;
    this.userEngagementPageHeader = userEngagementPageHeader;
    this.userEngagementTitleDescContainer = userEngagementTitleDescContainer;
    this.userEngagementTurnOnButton = userEngagementTurnOnButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEngagementFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout itself rather than parent, so bind
    // receives the right view; adding to parent is then done by hand and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.user_engagement_feature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEngagementFeatureLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    // The nine lookups run in alphabetical order of id name; if user_engagement_gradient and
    // user_engagement_turn_on_button are both absent, the block is left at the fourth lookup and
    // only the gradient id is reported.
    missingId: {
      // findChildViewById searches only below rootView, so a view with the generic id progress_bar
      // elsewhere in the window does not satisfy this lookup.
      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_engagement_center_image;
      ImageView userEngagementCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementCenterImage == null) {
        break missingId;
      }

      id = R.id.user_engagement_feature_image;
      ImageView userEngagementFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementFeatureImage == null) {
        break missingId;
      }

      id = R.id.user_engagement_gradient;
      ImageView userEngagementGradient = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementGradient == null) {
        break missingId;
      }

      id = R.id.user_engagement_no_thanks_button;
      AlarmButton userEngagementNoThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementNoThanksButton == null) {
        break missingId;
      }

      id = R.id.user_engagement_page_description;
      AlarmTextView userEngagementPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementPageDescription == null) {
        break missingId;
      }

      id = R.id.user_engagement_page_header;
      AlarmTextView userEngagementPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementPageHeader == null) {
        break missingId;
      }

      id = R.id.user_engagement_title_desc_container;
      // The container is looked up on its own; header and description are found directly from
      // rootView even when they sit inside it, since the search reaches nested views.
      LinearLayout userEngagementTitleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementTitleDescContainer == null) {
        break missingId;
      }

      id = R.id.user_engagement_turn_on_button;
      ActionButton userEngagementTurnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementTurnOnButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view message.
      return new UserEngagementFeatureLayoutBinding((ConstraintLayout) rootView, progressBar,
          userEngagementCenterImage, userEngagementFeatureImage, userEngagementGradient,
          userEngagementNoThanksButton, userEngagementPageDescription, userEngagementPageHeader,
          userEngagementTitleDescContainer, userEngagementTurnOnButton);
    }
    // The message carries the full resource name, such as "Missing required view with ID:
    // com.lorvirio.alarmmobile.android:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
