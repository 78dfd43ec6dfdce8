/*
 * Binds a list item with a camera name TextView and a chevron icon under a ConstraintLayout root.
 * Besides bind, it can inflate the layout itself and optionally attach it to a parent before
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R;

public final class SettingsItemCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsItemCameraName;

  @NonNull
  public final RtlImageView settingsItemChevron;

  private SettingsItemCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsItemCameraName, @NonNull RtlImageView settingsItemChevron) {
    this.rootView = rootView;
    this.settingsItemCameraName = settingsItemCameraName;
    this.settingsItemChevron = settingsItemChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view as the item root.
    // Inflating with true would return the parent, which bind cannot use as this root. Passing
    // parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.settings_item_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_item_camera_name;
      TextView settingsItemCameraName = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemCameraName == null) {
        break missingId;
      }

      id = R.id.settings_item_chevron;
      RtlImageView settingsItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemChevron == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of another class fails with
      // ClassCastException only once both children were found.
      return new SettingsItemCameraBinding((ConstraintLayout) rootView, settingsItemCameraName,
          settingsItemChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
