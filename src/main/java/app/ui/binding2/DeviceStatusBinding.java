/*
 * Wraps an already built card view and keeps typed references to four of its children: a status
 * text, an icon, a request button and an update-time text. The class has only bind, so the card
 * must be inflated by its caller first. bind looks each child up by id under the given root and
 * stops at the first one it cannot find, throwing with that id's resource name. Otherwise it casts
 * the root to MaterialCardView and hands everything to the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import app.resources2.ViewIds;

public final class DeviceStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AlarmTextView deviceStatus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmButton requestButton;

  @NonNull
  public final AlarmTextView updateTime;

  private DeviceStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull AlarmTextView deviceStatus, @NonNull ImageView icon,
      @NonNull AlarmButton requestButton, @NonNull AlarmTextView updateTime) {
    this.rootView = rootView;
    this.deviceStatus = deviceStatus;
    this.icon = icon;
    this.requestButton = requestButton;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the fixed order device_status, icon, request_button, update_time. If icon and
   * update_time are both absent, id still holds ViewIds.icon when the break happens, so only icon
   * is named and update_time is never looked up.
   */
  @NonNull
  public static DeviceStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = ViewIds.device_status;
      AlarmTextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.request_button;
      AlarmButton requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = ViewIds.update_time;
      AlarmTextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, and only
      // after all four children were found.
      return new DeviceStatusBinding((MaterialCardView) rootView, deviceStatus, icon, requestButton,
          updateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
