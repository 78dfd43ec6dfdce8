/*
 * Binds a LinearLayout list item made of an inner settings layout, a glyph image and a title.
 * inflate builds the layout and delegates to bind. bind looks up the three ids in order and
 * returns a binding only when all are found, otherwise throwing a NullPointerException naming the
 * first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DeviceSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root rather than being the root itself, so it is a separate object from
   * rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout deviceSettingsLayout;

  @NonNull
  public final ImageView settingsGlyph;

  @NonNull
  public final AlarmTextView settingsTitle;

  private DeviceSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceSettingsLayout, @NonNull ImageView settingsGlyph,
      @NonNull AlarmTextView settingsTitle) {
    this.rootView = rootView;
    this.deviceSettingsLayout = deviceSettingsLayout;
    this.settingsGlyph = settingsGlyph;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.device_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSelectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.device_settings_layout;
      LinearLayout deviceSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_glyph;
      ImageView settingsGlyph = ViewBindings.findChildViewById(rootView, id);
      if (settingsGlyph == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, so a missing child id is always reported
      // before a wrong root type.
      return new DeviceSelectionItemBinding((LinearLayout) rootView, deviceSettingsLayout,
          settingsGlyph, settingsTitle);
    }
    // Example: if settings_glyph is absent, id holds R.id.settings_glyph and the settings_title
    // lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
