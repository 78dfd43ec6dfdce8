/*
 * Binds one toggle row, a help text, a setting name, a switch and an inner linear layout, under a
 * LinearLayout root. inflate builds the row from its layout resource and passes the result to
 * bind. bind finds each child by id and throws naming the first id it cannot find; otherwise it
 * casts the root and calls the private constructor. Callers then read the public final fields,
 * which are never reassigned after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ToggleSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final AlarmTextView settingName;

  @NonNull
  public final BrandedSwitch settingsSwitch;

  @NonNull
  public final LinearLayout toggleLayout;

  private ToggleSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView helpText,
      @NonNull AlarmTextView settingName, @NonNull BrandedSwitch settingsSwitch,
      @NonNull LinearLayout toggleLayout) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.settingName = settingName;
    this.settingsSwitch = settingsSwitch;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater use parent's layout params for the root,
    // while the returned value stays the inflated row itself. When attachToParent is true the row
    // is added by hand on the next line, so parent must not be null in that case.
    View root = inflater.inflate(LayoutIds.toggle_settings_framework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run help_text, setting_name, settings_switch, toggle_layout. If both help_text and
      // settings_switch are absent, the message names help_text only, because the block is left
      // before the switch is looked up.
      id = ViewIds.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = ViewIds.setting_name;
      AlarmTextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = ViewIds.settings_switch;
      BrandedSwitch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = ViewIds.toggle_layout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // all four children were found.
      return new ToggleSettingsBinding((LinearLayout) rootView, helpText, settingName, settingsSwitch,
          toggleLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, the message ends in id/settings_switch when the switch is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
