/*
 * Holds typed references to the seven required child views of the new_user_setup_summary_layout
 * layout. inflate builds that layout and passes its root to bind. bind looks up each child by id
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * view it could not find. None of the views is optional, so no field of a returned binding is
 * null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.AspectRatioImageViewNew;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewUserSetupSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton newUserSetupLoadDashboardButton;

  @NonNull
  public final AlarmTextView setupDescriptionText;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final AspectRatioImageViewNew summaryIcon;

  @NonNull
  public final ImageView whiteGradient;

  /**
   * Found through the id user_engagement_page_header, not a new_user_setup id, so search for that
   * id when tracing this view in the layout.
   */
  @NonNull
  public final AlarmTextView pageHeader;

  @NonNull
  public final LinearLayout titleDescContainer;

  /**
   * Private; bind calls it only after confirming that each argument was found.
   */
  private NewUserSetupSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton newUserSetupLoadDashboardButton,
      @NonNull AlarmTextView setupDescriptionText, @NonNull ImageView successImage,
      @NonNull AspectRatioImageViewNew summaryIcon, @NonNull ImageView whiteGradient,
      @NonNull AlarmTextView pageHeader, @NonNull LinearLayout titleDescContainer) {
    this.rootView = rootView;
    this.newUserSetupLoadDashboardButton = newUserSetupLoadDashboardButton;
    this.setupDescriptionText = setupDescriptionText;
    this.successImage = successImage;
    this.summaryIcon = summaryIcon;
    this.whiteGradient = whiteGradient;
    this.pageHeader = pageHeader;
    this.titleDescContainer = titleDescContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserSetupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but uses parent as the reference for layout params, then attaches
    // by hand only on request; parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.new_user_setup_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserSetupSummaryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Any null lookup breaks here and skips the return, leaving id set to the failing view's id
    // for the message built after the block. For example, if only the success image is absent, the
    // first two lookups pass and the break leaves id = ViewIds.new_user_setup_success_image.
    missingId: {
      id = ViewIds.new_user_setup_load_dashboard_button;
      ActionButton newUserSetupLoadDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (newUserSetupLoadDashboardButton == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_setup_description_text;
      AlarmTextView setupDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (setupDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_summary_icon;
      AspectRatioImageViewNew summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = ViewIds.new_user_summary_white_gradient;
      ImageView whiteGradient = ViewBindings.findChildViewById(rootView, id);
      if (whiteGradient == null) {
        break missingId;
      }

      id = ViewIds.user_engagement_page_header;
      AlarmTextView pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = ViewIds.user_engagement_title_desc_container;
      LinearLayout titleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDescContainer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order; several share a type (two
      // AlarmTextView, two ImageView), so a swap would compile and bind the wrong view.
      return new NewUserSetupSummaryBinding((ConstraintLayout) rootView,
          newUserSetupLoadDashboardButton, setupDescriptionText, successImage, summaryIcon,
          whiteGradient, pageHeader, titleDescContainer);
    }
    // Reached only through a break, so id always belongs to a required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
