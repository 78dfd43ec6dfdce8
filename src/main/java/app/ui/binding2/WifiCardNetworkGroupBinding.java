/*
 * Binds the layout inflated from wifi_card_network_group. inflate and inflateWithGroup build the
 * view tree and pass its root to bind. bind finds six children by id, one of them a Guideline, and
 * uses the ConstraintLayout root as the container field. Lookups run devicesOnline, midline,
 * networkDisabled, networkGroup, numConnected, wifiIcon, and the first one absent aborts with a
 * NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WifiCardNetworkGroupBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AlarmTextView devicesOnline;

  /**
   * Filled with the root itself by bind, so it is the same view getRoot returns.
   */
  public final ConstraintLayout container;

  public final AlarmTextView networkDisabled;

  public final AlarmTextView networkGroup;

  public final AlarmTextView numConnected;

  public final ImageView wifiIcon;

  /**
   * Declared last but passed second to the constructor, matching the lookup order rather than
   * field order.
   */
  public final Guideline midline;

  private WifiCardNetworkGroupBinding(ConstraintLayout rootView,
      AlarmTextView devicesOnline, Guideline midline, ConstraintLayout container,
      AlarmTextView networkDisabled, AlarmTextView networkGroup,
      AlarmTextView numConnected, ImageView wifiIcon) {
    this.rootView = rootView;
    this.devicesOnline = devicesOnline;
    this.midline = midline;
    this.container = container;
    this.networkDisabled = networkDisabled;
    this.networkGroup = networkGroup;
    this.numConnected = numConnected;
    this.wifiIcon = wifiIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the root's layout_
   * attributes are not turned into layout params.
   */
  public static WifiCardNetworkGroupBinding inflate(LayoutInflater inflater) {
    return inflateWithGroup(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  public static WifiCardNetworkGroupBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.wifi_card_network_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WifiCardNetworkGroupBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.devices_online;
      AlarmTextView devicesOnline = ViewBindings.findChildViewById(rootView, id);
      if (devicesOnline == null) {
        break missingId;
      }

      id = ViewIds.midline;
      Guideline midline = ViewBindings.findChildViewById(rootView, id);
      if (midline == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a wrong root type shows only once devicesOnline and
      // midline exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.network_disabled;
      AlarmTextView networkDisabled = ViewBindings.findChildViewById(rootView, id);
      if (networkDisabled == null) {
        break missingId;
      }

      id = ViewIds.network_group;
      AlarmTextView networkGroup = ViewBindings.findChildViewById(rootView, id);
      if (networkGroup == null) {
        break missingId;
      }

      id = ViewIds.num_connected;
      AlarmTextView numConnected = ViewBindings.findChildViewById(rootView, id);
      if (numConnected == null) {
        break missingId;
      }

      id = ViewIds.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      return new WifiCardNetworkGroupBinding((ConstraintLayout) rootView, devicesOnline, midline,
          container, networkDisabled, networkGroup, numConnected, wifiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
