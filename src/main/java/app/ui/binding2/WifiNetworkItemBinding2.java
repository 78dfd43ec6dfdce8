/*
 * Wraps one Wi-Fi network card whose root is a MaterialCardView, exposing the network name and
 * description texts, images for frequency band, security and signal strength, a constraint
 * Barrier, a divider view and a plain view under wifi_name_constraint_modifier. Callers inflate
 * the layout themselves and pass its root to bind. bind looks up all eight IDs in order and throws
 * a NullPointerException naming the first one not found; otherwise the private constructor stores
 * them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.google.android.material.card.MaterialCardView;

public final class WifiNetworkItemBinding2 implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A ConstraintLayout helper, found by ID and required like any other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView frequencyBandImage;

    @NonNull
    public final TextView networkDescription;

    @NonNull
    public final ImageView securedNetworkImage;

    @NonNull
    public final ImageView signalStrength;

    /**
     * Plain View type: the lookup accepts any view class under this ID.
     */
    @NonNull
    public final View wifiNameConstraintModifier;

    /**
     * Also a plain View, so only its presence is checked, not its class.
     */
    @NonNull
    public final View wifiNetworkDivider;

    @NonNull
    public final TextView wifiNetworkName;

    private WifiNetworkItemBinding2(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
            @NonNull ImageView frequencyBandImage, @NonNull TextView networkDescription,
            @NonNull ImageView securedNetworkImage, @NonNull ImageView signalStrength,
            @NonNull View wifiNameConstraintModifier, @NonNull View wifiNetworkDivider,
            @NonNull TextView wifiNetworkName) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.frequencyBandImage = frequencyBandImage;
        this.networkDescription = networkDescription;
        this.securedNetworkImage = securedNetworkImage;
        this.signalStrength = signalStrength;
        this.wifiNameConstraintModifier = wifiNameConstraintModifier;
        this.wifiNetworkDivider = wifiNetworkDivider;
        this.wifiNetworkName = wifiNetworkName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // Returns the card passed to bind; all eight other fields lie beneath it.
        return rootView;
    }

    @NonNull
    public static WifiNetworkItemBinding2 bind(@NonNull View rootView) {
        // Updated before every lookup, which is how the error below knows which view was missing.
        int id;
        missingId: {
            id = R2.ViewIds.barrier;
            // findChildViewById searches the root's descendants and returns null when the ID is
            // absent; the assignment then casts, so a view of a different class under this ID
            // throws ClassCastException instead of taking the missing-view path.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R2.ViewIds.frequency_band_image;
            ImageView frequencyBandImage = ViewBindings.findChildViewById(rootView, id);
            if (frequencyBandImage == null) {
                break missingId;
            }

            id = R2.ViewIds.network_description;
            TextView networkDescription = ViewBindings.findChildViewById(rootView, id);
            if (networkDescription == null) {
                break missingId;
            }

            id = R2.ViewIds.secured_network_image;
            ImageView securedNetworkImage = ViewBindings.findChildViewById(rootView, id);
            if (securedNetworkImage == null) {
                break missingId;
            }

            id = R2.ViewIds.signal_strength;
            ImageView signalStrength = ViewBindings.findChildViewById(rootView, id);
            if (signalStrength == null) {
                break missingId;
            }

            id = R2.ViewIds.wifi_name_constraint_modifier;
            View wifiNameConstraintModifier = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameConstraintModifier == null) {
                break missingId;
            }

            id = R2.ViewIds.wifi_network_divider;
            View wifiNetworkDivider = ViewBindings.findChildViewById(rootView, id);
            if (wifiNetworkDivider == null) {
                break missingId;
            }

            id = R2.ViewIds.wifi_network_name;
            TextView wifiNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (wifiNetworkName == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView after all lookups, so a root of another class
            // fails here only once every child has been found.
            return new WifiNetworkItemBinding2((MaterialCardView) rootView, barrier, frequencyBandImage,
                    networkDescription, securedNetworkImage, signalStrength, wifiNameConstraintModifier,
                    wifiNetworkDivider, wifiNetworkName);
        }
        // Example: if signal_strength is the only absent view, four lookups pass first, id stays
        // at R2.ViewIds.signal_strength, and its resource name in package:type/entry form is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
