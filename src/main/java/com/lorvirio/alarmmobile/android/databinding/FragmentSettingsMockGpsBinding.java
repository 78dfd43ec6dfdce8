/*
 * Binds the fragment_settings_mock_gps layout to a TextView, a SeekBar and two CompoundButton
 * switches plus its root. inflate creates the tree and calls bind, which requires all four ids and
 * returns a binding only when each is found. The switches are typed as CompoundButton, so any
 * checkable button class in the layout satisfies the lookup.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class FragmentSettingsMockGpsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView mockDelayValue;

  @NonNull
  public final SeekBar mockLocationDelay;

  @NonNull
  public final CompoundButton switchDisableActivityChecks;

  @NonNull
  public final CompoundButton switchShowAllFences;

  /**
   * Only bind calls this, after checking each view for null; the fields are final and public, so
   * callers read the views directly.
   */
  private FragmentSettingsMockGpsBinding(@NonNull View rootView, @NonNull TextView mockDelayValue, @NonNull SeekBar mockLocationDelay, @NonNull CompoundButton switchDisableActivityChecks, @NonNull CompoundButton switchShowAllFences) {
    this.rootView = rootView;
    this.mockDelayValue = mockDelayValue;
    this.mockLocationDelay = mockLocationDelay;
    this.switchDisableActivityChecks = switchDisableActivityChecks;
    this.switchShowAllFences = switchShowAllFences;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMockGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMockGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_mock_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMockGpsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so the failure message can name the exact view that was not
      // found.
      id = R.id.mock_delay_value;
      TextView mockDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (mockDelayValue == null) {
        break missingId;
      }

      id = R.id.mock_location_delay;
      SeekBar mockLocationDelay = ViewBindings.findChildViewById(rootView, id);
      if (mockLocationDelay == null) {
        break missingId;
      }

      id = R.id.switch_disable_activity_checks;
      // CompoundButton is the declared type, so a Switch, SwitchCompat or CheckBox under this id
      // all pass the cast on assignment.
      CompoundButton switchDisableActivityChecks = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableActivityChecks == null) {
        break missingId;
      }

      id = R.id.switch_show_all_fences;
      CompoundButton switchShowAllFences = ViewBindings.findChildViewById(rootView, id);
      if (switchShowAllFences == null) {
        break missingId;
      }

      // Reached only after the four lookups succeed; the root is kept as a plain View.
      return new FragmentSettingsMockGpsBinding(rootView, mockDelayValue, mockLocationDelay, switchDisableActivityChecks, switchShowAllFences);
    }
    // For instance, if switch_show_all_fences is absent, the first three lookups pass and the
    // message names switch_show_all_fences.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
