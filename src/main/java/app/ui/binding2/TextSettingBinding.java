/*
 * Binds a text setting layout: a LinearLayout root with a nested required-warning layout, a help
 * text, a BrandedEditText and its TextInputLayout. inflate builds the tree and hands it to bind.
 * bind finds four children by id in order. The first is found as a plain View and wrapped by
 * RequiredWarningBinding.bind before the remaining lookups run, so the field holds that nested
 * binding rather than the view. Any missing id ends the search with a NullPointerException naming
 * it.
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

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding for the view under setting_required_warning_layout, not the view itself.
   */
  public final RequiredWarningBinding requiredWarningLayout;

  public final AlarmTextView textSettingsHelp;

  /**
   * Bound from the id vehicle_name_bet, while the layout field below comes from vehicle_name_til.
   */
  public final BrandedEditText vehicleNameEdit;

  public final TextInputLayout vehicleNameLayout;

  private TextSettingBinding(LinearLayout rootView, RequiredWarningBinding requiredWarningLayout,
      AlarmTextView textSettingsHelp, BrandedEditText vehicleNameEdit,
      TextInputLayout vehicleNameLayout) {
    this.rootView = rootView;
    this.requiredWarningLayout = requiredWarningLayout;
    this.textSettingsHelp = textSettingsHelp;
    this.vehicleNameEdit = vehicleNameEdit;
    this.vehicleNameLayout = vehicleNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the new view, not parent.
    View root = inflater.inflate(R.layout.text_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.setting_required_warning_layout;
      // Found as a plain View, because only the binding built from it is kept.
      View requiredWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredWarningLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before text_settings_help is
      // looked up.
      RequiredWarningBinding binding_requiredWarningLayout = RequiredWarningBinding.bind(requiredWarningLayout);

      id = R.id.text_settings_help;
      AlarmTextView textSettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsHelp == null) {
        break missingId;
      }

      id = R.id.vehicle_name_bet;
      BrandedEditText vehicleNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameEdit == null) {
        break missingId;
      }

      id = R.id.vehicle_name_til;
      TextInputLayout vehicleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameLayout == null) {
        break missingId;
      }

      return new TextSettingBinding((LinearLayout) rootView, binding_requiredWarningLayout,
          textSettingsHelp, vehicleNameEdit, vehicleNameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
