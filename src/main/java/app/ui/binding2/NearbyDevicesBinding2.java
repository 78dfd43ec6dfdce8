/*
 * Binds an existing ConstraintLayout root that holds a label, an included header bound through
 * NearbyDevicesMapBinding, and a view-more icon. bind resolves them in order and nests the
 * header's binding, so one call also yields references to the header's own views. There is no
 * inflate method here, so the caller supplies the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class NearbyDevicesBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView nearbyDevicesLabel;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final NearbyDevicesMapBinding nearbyDevicesViewHeader;

  @NonNull
  public final RtlImageView viewMoreIcon;

  private NearbyDevicesBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView nearbyDevicesLabel, @NonNull ConstraintLayout headerContainer,
      @NonNull NearbyDevicesMapBinding nearbyDevicesViewHeader, @NonNull RtlImageView viewMoreIcon) {
    this.rootView = rootView;
    this.nearbyDevicesLabel = nearbyDevicesLabel;
    this.headerContainer = headerContainer;
    this.nearbyDevicesViewHeader = nearbyDevicesViewHeader;
    this.viewMoreIcon = viewMoreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyDevicesBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.nearby_devices_label;
      AlarmTextView nearbyDevicesLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevicesLabel == null) {
        break missingId;
      }

      // This cast happens before the header and icon lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, even when later views are
      // missing.
      ConstraintLayout headerContainer = (ConstraintLayout) rootView;

      id = ViewIds.nearby_devices_view_header;
      View nearbyDevicesViewHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nearbyDevicesViewHeader == null) {
        break missingId;
      }
      // The included view is handed to NearbyDevicesMapBinding.bind. Anything that call throws
      // passes straight out of this method, bypassing the missing-id message built below.
      NearbyDevicesMapBinding binding_nearbyDevicesViewHeader = NearbyDevicesMapBinding.bind(nearbyDevicesViewHeader);

      // Searched from rootView, not inside the header, after the nested binding is built.
      id = ViewIds.view_more_icon;
      RtlImageView viewMoreIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewMoreIcon == null) {
        break missingId;
      }

      return new NearbyDevicesBinding2((ConstraintLayout) rootView, nearbyDevicesLabel,
          headerContainer, binding_nearbyDevicesViewHeader, viewMoreIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
