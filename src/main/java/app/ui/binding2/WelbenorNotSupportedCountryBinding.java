/*
 * Exposes a divider as a plain View and wraps the two included layouts in EldaNixButtonBinding and
 * PermissionErrorBinding. Each included layout is bound as soon as it is found, and bind stops at
 * the first absent child, throwing with its resource name. inflate inflates without attaching and,
 * when asked, attaches the result by hand afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import app.ui.binding.PermissionErrorBinding;

/**
 * Binds welbenor_card_not_in_supported_country_state_view. Two of its children are included
 * layouts exposed as nested bindings.
 */
public final class WelbenorNotSupportedCountryBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  /**
   * Kept as a plain View, so callers get no typed API for it beyond View's.
   */
  public final View noPermissionDivider;

  public final EldaNixButtonBinding notInSupportedCountryErrorView;

  public final PermissionErrorBinding permissionErrorView;

  private WelbenorNotSupportedCountryBinding(LinearLayout rootLayout, View noPermissionDivider,
      EldaNixButtonBinding notInSupportedCountryErrorView,
      PermissionErrorBinding permissionErrorView) {
    this.rootLayout = rootLayout;
    this.noPermissionDivider = noPermissionDivider;
    this.notInSupportedCountryErrorView = notInSupportedCountryErrorView;
    this.permissionErrorView = permissionErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WelbenorNotSupportedCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.welbenor_card_not_in_supported_country_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorNotSupportedCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_permission_divider;
      View noPermissionDivider = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionDivider == null) {
        break missingId;
      }

      id = R.id.not_in_supported_country_error_view;
      View notInSupportedCountryErrorView = ViewBindings.findChildViewById(rootView, id);
      if (notInSupportedCountryErrorView == null) {
        break missingId;
      }
      // Bound before permission_error_view is looked up, so if this nested bind fails, that
      // exception surfaces even when permission_error_view is also missing.
      EldaNixButtonBinding binding_notInSupportedCountryErrorView = EldaNixButtonBinding.bind(notInSupportedCountryErrorView);

      id = R.id.permission_error_view;
      View permissionErrorView = ViewBindings.findChildViewById(rootView, id);
      if (permissionErrorView == null) {
        break missingId;
      }
      PermissionErrorBinding binding_permissionErrorView = PermissionErrorBinding.bind(permissionErrorView);

      // rootView must be a LinearLayout. This cast is the last check, made after every child was
      // found and bound.
      return new WelbenorNotSupportedCountryBinding((LinearLayout) rootView, noPermissionDivider,
          binding_notInSupportedCountryErrorView, binding_permissionErrorView);
    }
    // Example: with the divider present but not_in_supported_country_error_view absent, id holds
    // that id and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
