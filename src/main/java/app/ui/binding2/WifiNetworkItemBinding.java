/*
 * Binds a divider view and a network-name TextView inside a MaterialCardView root. The constructor
 * is private, so instances come only from bind, which fails if either id is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.ViewIds;

public final class WifiNetworkItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class carrying wifi_network_divider is accepted without a
   * class mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView networkName;

  private WifiNetworkItemBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull TextView networkName) {
    this.rootView = rootView;
    this.divider = divider;
    this.networkName = networkName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNetworkItemBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The divider is checked first; if both views are absent, the message names
    // wifi_network_divider.
    missingId: {
      id = ViewIds.wifi_network_divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.wifi_network_name;
      TextView networkName = ViewBindings.findChildViewById(view, id);
      if (networkName == null) {
        break missingId;
      }

      // The cast requires the item root to be a MaterialCardView.
      return new WifiNetworkItemBinding((MaterialCardView) view, divider, networkName);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
