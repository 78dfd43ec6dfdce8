/*
 * Binds a settings row whose root is a ConstraintLayout. bind finds five required icon and text
 * children by ID, then exposes the root both through getRoot and as the layout field. inflate
 * builds the layout and routes its root through bind. The first missing child stops the search and
 * throws a NullPointerException naming that ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class BasicSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under setting_group_warning_icon, an ID that does not follow the field name.
   */
  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final AlarmTextView settingsCategory;

  @NonNull
  public final AlarmTextView settingsHelp;

  @NonNull
  public final AlarmTextView settingsSubtitle;

  @NonNull
  public final AlarmTextView settingsTitle;

  /**
   * Same object as rootView, cast directly because the child search never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  private BasicSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView warningIcon, @NonNull AlarmTextView settingsCategory,
      @NonNull AlarmTextView settingsHelp, @NonNull AlarmTextView settingsSubtitle,
      @NonNull AlarmTextView settingsTitle, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.warningIcon = warningIcon;
    this.settingsCategory = settingsCategory;
    this.settingsHelp = settingsHelp;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsTitle = settingsTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; from here on, a failure reports whichever ID id holds at the moment of the
      // break.
      id = R.id.setting_group_warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.settings_category;
      AlarmTextView settingsCategory = ViewBindings.findChildViewById(rootView, id);
      if (settingsCategory == null) {
        break missingId;
      }

      id = R.id.settings_help;
      AlarmTextView settingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (settingsHelp == null) {
        break missingId;
      }

      id = R.id.settings_subtitle;
      AlarmTextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new BasicSettingsLayoutBinding((ConstraintLayout) rootView, warningIcon,
          settingsCategory, settingsHelp, settingsSubtitle, settingsTitle, layout);
    }
    // With several children absent, only the first in lookup order is named; for example, with
    // settings_help and settings_title both missing, the message names settings_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BasicSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects; a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.basic_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
