/*
 * Binds the nearby_devices layout: a LinearLayout root whose descendants include a header
 * TextView, a ConstraintLayout container, five AlarmTextViews, two ImageViews, a
 * BrandedProgressBar, a divider View and a Barrier. The three-argument inflate builds the layout
 * and passes its root to bind. bind looks up eleven ids in declaration order and stores the views
 * unchanged in final fields. It throws an exception naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class NearbyDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper view. It is found and typed like any other child, so the layout must
   * give it the barrier id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AlarmTextView deviceDistance;

  @NonNull
  public final ImageView deviceIcon;

  /**
   * A BrandedProgressBar held next to deviceIcon. This binding sets the visibility of neither.
   */
  @NonNull
  public final BrandedProgressBar deviceIconSearching;

  @NonNull
  public final AlarmTextView deviceName;

  @NonNull
  public final AlarmTextView deviceTimestamp;

  /**
   * Typed only as View, so any class with id divider_bottom passes the lookup.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * A child ConstraintLayout found by id, a different object from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout nearbyDevicesContainer;

  /**
   * A plain TextView, unlike the AlarmTextView fields.
   */
  @NonNull
  public final TextView nearbyDevicesHeader;

  @NonNull
  public final AlarmTextView presenceState;

  @NonNull
  public final ImageView presenceStateIcon;

  /**
   * Private. Only bind calls it, after all eleven lookups have returned non-null views.
   */
  private NearbyDevicesBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull AlarmTextView deviceDistance, @NonNull ImageView deviceIcon,
      @NonNull BrandedProgressBar deviceIconSearching, @NonNull AlarmTextView deviceName,
      @NonNull AlarmTextView deviceTimestamp, @NonNull View dividerBottom,
      @NonNull ConstraintLayout nearbyDevicesContainer, @NonNull TextView nearbyDevicesHeader,
      @NonNull AlarmTextView presenceState, @NonNull ImageView presenceStateIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deviceDistance = deviceDistance;
    this.deviceIcon = deviceIcon;
    this.deviceIconSearching = deviceIconSearching;
    this.deviceName = deviceName;
    this.deviceTimestamp = deviceTimestamp;
    this.dividerBottom = dividerBottom;
    this.nearbyDevicesContainer = nearbyDevicesContainer;
    this.nearbyDevicesHeader = nearbyDevicesHeader;
    this.presenceState = presenceState;
    this.presenceStateIcon = presenceStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params. addView below attaches
    // when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R2.LayoutIds.nearby_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyDevicesBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // findChildViewById returns null when rootView has no descendant with the id, and also when
      // rootView is not a ViewGroup.
      id = R2.ViewIds.barrier;;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R2.ViewIds.device_distance;;
      AlarmTextView deviceDistance = ViewBindings.findChildViewById(rootView, id);
      if (deviceDistance == null) {
        break missingId;
      }

      id = R2.ViewIds.device_icon;;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.device_icon_searching;;
      BrandedProgressBar deviceIconSearching = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconSearching == null) {
        break missingId;
      }

      id = R2.ViewIds.device_name;;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R2.ViewIds.device_timestamp;;
      AlarmTextView deviceTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (deviceTimestamp == null) {
        break missingId;
      }

      id = R2.ViewIds.divider_bottom;;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The container is looked up after the device views, so a layout missing both a device view
      // and the container reports the device view.
      id = R2.ViewIds.nearby_devices_container;;
      ConstraintLayout nearbyDevicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevicesContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.nearby_devices_header;;
      TextView nearbyDevicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevicesHeader == null) {
        break missingId;
      }

      id = R2.ViewIds.presence_state;;
      AlarmTextView presenceState = ViewBindings.findChildViewById(rootView, id);
      if (presenceState == null) {
        break missingId;
      }

      id = R2.ViewIds.presence_state_icon;;
      ImageView presenceStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (presenceStateIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrongly typed root is detected only after all eleven
      // children were found.
      return new NearbyDevicesBinding((LinearLayout) rootView, barrier, deviceDistance, deviceIcon,
          deviceIconSearching, deviceName, deviceTimestamp, dividerBottom, nearbyDevicesContainer,
          nearbyDevicesHeader, presenceState, presenceStateIcon);
    }
    // For example, if only presence_state_icon is absent, the first ten lookups pass, id still
    // holds presence_state_icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
