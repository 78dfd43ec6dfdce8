/*
 * Gives typed access to four children of a layout whose root is a ConstraintLayout. bind looks
 * them up by id in a fixed order, wraps three of them in their own binding objects, and hands all
 * of them to the private constructor; the first absent id ends in a NullPointerException that
 * names it. The fields are final, so a binding never changes after bind returns.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import app.ui.binding.PermissionErrorBinding;

public final class ActionBarErrorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideBottomBarBinding actionBarButtons;

  @NonNull
  public final PermissionErrorBinding locationServicesErrorView;

  @NonNull
  public final EldaNixButtonBinding notInSupportedCountryErrorView;

  @NonNull
  public final View notInUsErrorMessageContainer;

  private ActionBarErrorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideBottomBarBinding actionBarButtons,
      @NonNull PermissionErrorBinding locationServicesErrorView,
      @NonNull EldaNixButtonBinding notInSupportedCountryErrorView,
      @NonNull View notInUsErrorMessageContainer) {
    this.rootView = rootView;
    this.actionBarButtons = actionBarButtons;
    this.locationServicesErrorView = locationServicesErrorView;
    this.notInSupportedCountryErrorView = notInSupportedCountryErrorView;
    this.notInUsErrorMessageContainer = notInUsErrorMessageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarErrorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.action_bar_buttons;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // no descendant has the id.
      View actionBarButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionBarButtons == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before any of the later ids are
      // looked up.
      GuideBottomBarBinding binding_actionBarButtons = GuideBottomBarBinding.bind(actionBarButtons);

      id = R2.ViewIds.location_services_error_view;
      View locationServicesErrorView = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesErrorView == null) {
        break missingId;
      }
      PermissionErrorBinding binding_locationServicesErrorView = PermissionErrorBinding.bind(locationServicesErrorView);

      id = R2.ViewIds.not_in_supported_country_error_view;
      View notInSupportedCountryErrorView = ViewBindings.findChildViewById(rootView, id);
      if (notInSupportedCountryErrorView == null) {
        break missingId;
      }
      EldaNixButtonBinding binding_notInSupportedCountryErrorView = EldaNixButtonBinding.bind(notInSupportedCountryErrorView);

      id = R2.ViewIds.not_in_us_error_message_container;
      View notInUsErrorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notInUsErrorMessageContainer == null) {
        break missingId;
      }

      // The root is cast only once every lookup has succeeded, so a root of the wrong type gives a
      // ClassCastException, not the missing-view error.
      return new ActionBarErrorsBinding((ConstraintLayout) rootView,
          binding_actionBarButtons, binding_locationServicesErrorView,
          binding_notInSupportedCountryErrorView, notInUsErrorMessageContainer);
    }
    // id still holds the value set just before the failing break, and getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
