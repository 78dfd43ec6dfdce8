/*
 * Binds a share-Wi-Fi card layout rooted at a ConstraintLayout, with a scan icon and a share
 * button found by id. inflate builds the tree, attaches it to a parent if asked, and passes it to
 * bind. The one-argument inflate leaves out the parent entirely. The root also serves as
 * container, so only two lookups can fail.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class WifiCardShareWifiBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView scanIcon;

  public final AlarmButton shareNetworkButton;

  private WifiCardShareWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView scanIcon,
      @NonNull AlarmButton shareNetworkButton) {
    this.rootView = rootView;
    this.container = container;
    this.scanIcon = scanIcon;
    this.shareNetworkButton = shareNetworkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiCardShareWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from. The root's
    // layout attributes therefore take effect only once a caller adds the view with its own
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiCardShareWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.wifi_card_share_wifi, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiCardShareWifiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root itself is the container. This cast runs before any lookup, so a root that is not
      // a ConstraintLayout throws ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.scan_icon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      // The id share_network_btn feeds the field shareNetworkButton. It is checked after
      // scan_icon, so if both are missing the error names scan_icon.
      id = ViewIds.share_network_btn;
      AlarmButton shareNetworkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareNetworkButton == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new WifiCardShareWifiBinding((ConstraintLayout) rootView, container, scanIcon,
          shareNetworkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
