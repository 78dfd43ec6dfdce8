/*
 * Binds a settings group header. The ConstraintLayout root carries a hint label and a title label,
 * both found by ID, and is exposed through getRoot and again as the layout field. inflate creates
 * the layout and passes its root to bind, which throws a NullPointerException naming the first
 * missing label.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DeviceSettingsHeaderGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView settingGroupHint;

  @NonNull
  public final AlarmTextView settingGroupTitle;

  /**
   * Same object as rootView, cast directly because the child search skips the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  private DeviceSettingsHeaderGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView settingGroupHint, @NonNull AlarmTextView settingGroupTitle,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.settingGroupHint = settingGroupHint;
    this.settingGroupTitle = settingGroupTitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsHeaderGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The hint is checked before the title, so with both absent the message names
      // setting_group_hint.
      id = R.id.setting_group_hint;
      AlarmTextView settingGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupHint == null) {
        break missingId;
      }

      id = R.id.setting_group_title;
      AlarmTextView settingGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupTitle == null) {
        break missingId;
      }

      // Cast after both lookups, so missing labels are reported before a wrong root type raises
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new DeviceSettingsHeaderGroupBinding((ConstraintLayout) rootView, settingGroupHint,
          settingGroupTitle, layout);
    }
    // The name is built from whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeviceSettingsHeaderGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the header root is what bind receives; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_settings_header_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
