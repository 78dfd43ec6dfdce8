/*
 * Inflates and binds a setting row whose LinearLayout root holds a title, a custom spinner, a
 * current-value text, two layout containers and a nested required-warning block. inflate builds
 * the view tree and passes it to bind, which finds each child by id in a fixed order. The warning
 * block is found as a plain View and then bound by LinearBinding.bind, and the binding keeps that
 * nested binding instead of the view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingSpinner;

public final class DropdownSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropdownSettingSpinner spinner;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearBinding requiredWarning;

  private DropdownSettingBinding(@NonNull LinearLayout rootView,
      @NonNull DropdownSettingSpinner spinner, @NonNull TextView currentValue,
      @NonNull FrameLayout layout, @NonNull LinearLayout linearLayout, @NonNull TextView title,
      @NonNull LinearBinding requiredWarning) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.currentValue = currentValue;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.title = title;
    this.requiredWarning = requiredWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching left to addView
    // below; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_setting_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown;
      DropdownSettingSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.dropdown_current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.dropdown_layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.dropdown_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up as a generic View because it is handed to another binding rather than stored
      // directly.
      id = R.id.setting_required_warning_layout;
      View requiredWarning = ViewBindings.findChildViewById(rootView, id);
      if (requiredWarning == null) {
        break missingId;
      }
      // Runs only after the null check above, so LinearBinding.bind always receives a view; how an
      // incomplete nested layout is handled is decided inside that call, not by the error path
      // here.
      LinearBinding binding_requiredWarning = LinearBinding.bind(requiredWarning);

      // The root cast happens here, after every lookup, so a root that is not a LinearLayout fails
      // with ClassCastException only at this point.
      return new DropdownSettingBinding((LinearLayout) rootView, spinner, currentValue, layout,
          linearLayout, title, binding_requiredWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
