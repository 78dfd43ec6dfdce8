/*
 * Binds a layout holding two nested description items, found by the guest_wifi and primary_wifi
 * ids and each wrapped in DescriptionItemBinding. Only bind() exists, so the caller supplies an
 * already inflated tree. The root is kept as a plain View, and the wifiContainer field is that
 * same root rather than a separate child.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class WifiNetworksBinding implements ViewBinding {
    private final View rootView;
    public final DescriptionItemBinding guestWifi;
    public final DescriptionItemBinding primaryWifi;
    public final View wifiContainer;

    private WifiNetworksBinding(
        View rootView,
        DescriptionItemBinding guestWifi,
        DescriptionItemBinding primaryWifi,
        View wifiContainer) {
        this.rootView = rootView;
        this.guestWifi = guestWifi;
        this.primaryWifi = primaryWifi;
        this.wifiContainer = wifiContainer;
    }

    public static WifiNetworksBinding bind(View rootView) {
        // id is set before each lookup so the failure message names the item that was being
        // searched for.
        int id;
        id = ViewIds.guest_wifi;
        // Each nested item is checked for null before DescriptionItemBinding.bind is called on it,
        // so a missing include is reported with this binding's id message.
        View guestWifiView = ViewBindings.findChildViewById(rootView, id);
        if (guestWifiView == null) throw new NullPointerException(getMissingId(rootView, id));
        DescriptionItemBinding guestWifi = DescriptionItemBinding.bind(guestWifiView);
        id = ViewIds.primary_wifi;
        View primaryWifiView = ViewBindings.findChildViewById(rootView, id);
        if (primaryWifiView == null) throw new NullPointerException(getMissingId(rootView, id));
        DescriptionItemBinding primaryWifi = DescriptionItemBinding.bind(primaryWifiView);
        // rootView is passed twice, filling both rootView and wifiContainer; both fields are typed
        // View, so no cast happens and any root type is accepted.
        return new WifiNetworksBinding(rootView, guestWifi, primaryWifi, rootView);
    }

    private static String getMissingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
