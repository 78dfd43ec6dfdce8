/*
 * Binds a ConstraintLayout-rooted map view with a home icon, a FrameLayout for map icons, a
 * loading spinner and two texts, one informational and one for the still-searching state. inflate
 * builds the layout from its resource and passes the root to bind, which finds the five children
 * by ID in declared order. The first child that is not found ends binding with a
 * NullPointerException whose message carries that child's resource name. No partial binding is
 * returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class NearbyDevicesMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final BrandedProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout mapIconView;

  @NonNull
  public final AlarmTextView nearbyDevicesInfo;

  @NonNull
  public final AlarmTextView nearbyDevicesStillSearching;

  private NearbyDevicesMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeIcon,
      @NonNull BrandedProgressBar loadingSpinner, @NonNull FrameLayout mapIconView,
      @NonNull AlarmTextView nearbyDevicesInfo,
      @NonNull AlarmTextView nearbyDevicesStillSearching) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.loadingSpinner = loadingSpinner;
    this.mapIconView = mapIconView;
    this.nearbyDevicesInfo = nearbyDevicesInfo;
    this.nearbyDevicesStillSearching = nearbyDevicesStillSearching;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyDevicesMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it. Attaching is left to the
    // next step, so it happens only when attachToParent is true.
    View root = inflater.inflate(R2.LayoutIds.nearby_devices_view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyDevicesMapBinding bind(@NonNull View rootView) {
    // The ID assigned last before a failed lookup is the one reported. For example, a layout
    // lacking loading_spinner yields a message with that name, since home_icon was already found.
    int id;
    missingId: {
      id = R2.ViewIds.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.loading_spinner;
      BrandedProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R2.ViewIds.map_icon_view;
      FrameLayout mapIconView = ViewBindings.findChildViewById(rootView, id);
      if (mapIconView == null) {
        break missingId;
      }

      id = R2.ViewIds.nearby_devices_info;
      AlarmTextView nearbyDevicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevicesInfo == null) {
        break missingId;
      }

      id = R2.ViewIds.nearby_devices_still_searching;
      AlarmTextView nearbyDevicesStillSearching = ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevicesStillSearching == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root of the inflated layout is not a
      // ConstraintLayout.
      return new NearbyDevicesMapBinding((ConstraintLayout) rootView, homeIcon, loadingSpinner,
          mapIconView, nearbyDevicesInfo, nearbyDevicesStillSearching);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
