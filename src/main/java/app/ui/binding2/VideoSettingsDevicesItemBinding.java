/*
 * Binds a card item whose root is a MaterialCardView: a tintable battery-status image, an
 * RTL-aware chevron, an inner ConstraintLayout container, a shapeable image and a name text. The
 * constructor is private, so instances come only from bind. bind takes a root the caller has
 * inflated, finds the five children by id in order, and throws on the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ViewIds;

public final class VideoSettingsDevicesItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TintableImageView batteryStatus;

  @NonNull
  public final RtlImageView devicesItemChevron;

  /**
   * A separate child found by id inside the card, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout devicesItemContainer;

  @NonNull
  public final ShapeableImageView devicesItemImage;

  @NonNull
  public final AlarmTextView devicesItemName;

  private VideoSettingsDevicesItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TintableImageView batteryStatus, @NonNull RtlImageView devicesItemChevron,
      @NonNull ConstraintLayout devicesItemContainer, @NonNull ShapeableImageView devicesItemImage,
      @NonNull AlarmTextView devicesItemName) {
    this.rootView = rootView;
    this.batteryStatus = batteryStatus;
    this.devicesItemChevron = devicesItemChevron;
    this.devicesItemContainer = devicesItemContainer;
    this.devicesItemImage = devicesItemImage;
    this.devicesItemName = devicesItemName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsDevicesItemBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every id except battery_status carries the video_settings_devices_item_ prefix. The break
    // leaves id at the failing lookup, so if the chevron is absent the message names
    // video_settings_devices_item_chevron.
    missingId: {
      id = ViewIds.battery_status;
      TintableImageView batteryStatus = ViewBindings.findChildViewById(view, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = ViewIds.video_settings_devices_item_chevron;
      RtlImageView devicesItemChevron = ViewBindings.findChildViewById(view, id);
      if (devicesItemChevron == null) {
        break missingId;
      }

      id = ViewIds.video_settings_devices_item_container;
      // A child with this id that is not a ConstraintLayout makes the assignment throw
      // ClassCastException instead of reaching the break.
      ConstraintLayout devicesItemContainer = ViewBindings.findChildViewById(view, id);
      if (devicesItemContainer == null) {
        break missingId;
      }

      id = ViewIds.video_settings_devices_item_image;
      ShapeableImageView devicesItemImage = ViewBindings.findChildViewById(view, id);
      if (devicesItemImage == null) {
        break missingId;
      }

      id = ViewIds.video_settings_devices_item_name;
      AlarmTextView devicesItemName = ViewBindings.findChildViewById(view, id);
      if (devicesItemName == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView. Otherwise it throws
      // ClassCastException after all five lookups have succeeded.
      return new VideoSettingsDevicesItemBinding((MaterialCardView) view, batteryStatus,
          devicesItemChevron, devicesItemContainer, devicesItemImage, devicesItemName);
    }
    // Converts id to its resource name so the exception identifies the missing child.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
