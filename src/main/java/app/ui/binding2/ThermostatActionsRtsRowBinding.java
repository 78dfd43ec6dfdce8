/*
 * Binds a row layout with a name label and two checkbox groups, one for cool and one for heat,
 * each pairing a checkbox with a relative layout. There are two inflate overloads: the
 * one-argument form passes a null parent and never attaches, and the full form inflates detached,
 * optionally adds the root to parent, and then binds. bind checks the five children in declaration
 * order and throws with the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class ThermostatActionsRtsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BrandedCheckBox coolCheckbox;

  @NonNull
  public final RelativeLayout coolLayout;

  @NonNull
  public final BrandedCheckBox heatCheckbox;

  @NonNull
  public final RelativeLayout heatLayout;

  @NonNull
  public final AlarmTextView rtsName;

  private ThermostatActionsRtsRowBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedCheckBox coolCheckbox, @NonNull RelativeLayout coolLayout,
      @NonNull BrandedCheckBox heatCheckbox, @NonNull RelativeLayout heatLayout,
      @NonNull AlarmTextView rtsName) {
    this.root = rootView;
    this.coolCheckbox = coolCheckbox;
    this.coolLayout = coolLayout;
    this.heatCheckbox = heatCheckbox;
    this.heatLayout = heatLayout;
    this.rtsName = rtsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThermostatActionsRtsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout parameters for the root, so the root's
    // layout_ attributes are dropped and whoever adds the row must supply parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermostatActionsRtsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets it generate layout parameters from the
    // root's attributes, while attaching is left to the branch below.
    View root = inflater.inflate(R2.LayoutIds.thermostat_actions_rts_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatActionsRtsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.cool_checkbox;
      BrandedCheckBox coolCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (coolCheckbox == null) {
        break missingId;
      }

      id = R2.ViewIds.cool_layout;
      RelativeLayout coolLayout = ViewBindings.findChildViewById(rootView, id);
      if (coolLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.heat_checkbox;
      BrandedCheckBox heatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (heatCheckbox == null) {
        break missingId;
      }

      id = R2.ViewIds.heat_layout;
      RelativeLayout heatLayout = ViewBindings.findChildViewById(rootView, id);
      if (heatLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.rts_name;
      AlarmTextView rtsName = ViewBindings.findChildViewById(rootView, id);
      if (rtsName == null) {
        break missingId;
      }

      // Each checkbox and its layout are separate fields; bind only checks that both IDs resolve
      // under the root, not that the checkbox sits inside its layout.
      return new ThermostatActionsRtsRowBinding((LinearLayout) rootView, coolCheckbox, coolLayout,
          heatCheckbox, heatLayout, rtsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
