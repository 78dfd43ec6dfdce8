/*
 * Inflates or binds a layout whose ConstraintLayout root holds a progress bar, three images, a
 * header and a description text, a title container, two buttons and a Flow helper. inflate creates
 * the view tree and passes its root to bind, which resolves ten descendants by id one at a time.
 * The first id not found stops the lookup and is reported in a NullPointerException. Otherwise
 * every field is set and stays fixed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import resources.R;

public final class UserEngagementFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar progressBar;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references without holding them
   * as children, so any views it positions are still looked up and stored on their own.
   */
  @NonNull
  public final Flow userEngagementButtonsContainer;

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

  private UserEngagementFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar progressBar, @NonNull Flow userEngagementButtonsContainer,
      @NonNull ImageView userEngagementCenterImage, @NonNull ImageView userEngagementFeatureImage,
      @NonNull ImageView userEngagementGradient, @NonNull AlarmButton userEngagementNoThanksButton,
      @NonNull AlarmTextView userEngagementPageDescription,
      @NonNull AlarmTextView userEngagementPageHeader,
      @NonNull LinearLayout userEngagementTitleDescContainer,
      @NonNull ActionButton userEngagementTurnOnButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.userEngagementButtonsContainer = userEngagementButtonsContainer;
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
  public static UserEngagementFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout attributes become layout params for that
    // parent. attachToRoot stays false so the inflater returns the new root, which is added by
    // hand only when asked.
    View root = inflater.inflate(R.layout.user_engagement_feature_layout, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEngagementFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both the progress bar and a later view are missing, only
      // progress_bar is named.
      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.user_engagement_buttons_container;
      // Flow is a View subclass, so findChildViewById finds it by id like any other descendant.
      Flow userEngagementButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementButtonsContainer == null) {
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
      // A view carrying this id but of another class fails the implicit cast with
      // ClassCastException, not the missing-view exception.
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
      LinearLayout userEngagementTitleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementTitleDescContainer == null) {
        break missingId;
      }

      id = R.id.user_engagement_turn_on_button;
      ActionButton userEngagementTurnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementTurnOnButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. Several
      // arguments share a type (three images, two texts), so swapping them would still compile and
      // bind the wrong view.
      return new UserEngagementFeatureBinding((ConstraintLayout) rootView, progressBar,
          userEngagementButtonsContainer, userEngagementCenterImage, userEngagementFeatureImage,
          userEngagementGradient, userEngagementNoThanksButton, userEngagementPageDescription,
          userEngagementPageHeader, userEngagementTitleDescContainer, userEngagementTurnOnButton);
    }
    // Reached only by a break, with id holding the failed lookup's id; getResourceName turns it
    // into the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
