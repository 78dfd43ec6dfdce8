/*
 * Gives typed access to the views of the select_wifi_fragment layout under a ScrollView root.
 * inflate builds that layout from a LayoutInflater, adds it to a parent if asked, then runs bind
 * on it; bind can also be called on a tree built elsewhere. bind finds nineteen views by R2 id in
 * a fixed order and wraps two of them in nested bindings, TorriDexHeaderBinding and
 * RootViewBinding. It throws on the first id that has no matching child. The private constructor
 * is called only from bind, so every field of a returned binding is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class SelectWifiBinding implements ViewBinding {
    private final ScrollView root;

    public final TextView accessPointHeading;

    public final CardView accessPointsCard;

    public final LinearLayout accessPointsListContainer;

    public final ImageView addNetworkIcon;

    public final TextView addNetworkText;

    /**
     * Built from the view with id camera_installations_header; the field name does not match that
     * id.
     */
    public final TorriDexHeaderBinding torriDexHeader;

    public final TextView copyNetworkSettingsHeading;

    public final CardView copyNetworksListCard;

    /**
     * A nested RootViewBinding built from the view with id divider_after_scan_networks, not the
     * divider view itself.
     */
    public final RootViewBinding dividerAfterScan;

    public final ImageView exclamationIcon;

    public final TextView noNetworkFound;

    public final ConstraintLayout noNetworksContainerRow;

    public final TextView otherNetworksHeading;

    /**
     * Found under id other_networks_heading_brandedProgressBar.
     */
    public final BrandedProgressBar otherNetworksProgressBar;

    public final TextView retryText;

    public final LinearLayout routersListContainer;

    public final CardView scanNetworksCard;

    public final TextView scanNetworksText;

    public final LinearLayout siteSurveyListContainer;

    /**
     * Private and called only from bind; it stores each argument unchanged in the field of the
     * same name.
     */
    private SelectWifiBinding(ScrollView root, TextView accessPointHeading,
            CardView accessPointsCard, LinearLayout accessPointsListContainer,
            ImageView addNetworkIcon, TextView addNetworkText,
            TorriDexHeaderBinding torriDexHeader,
            TextView copyNetworkSettingsHeading, CardView copyNetworksListCard,
            RootViewBinding dividerAfterScan, ImageView exclamationIcon, TextView noNetworkFound,
            ConstraintLayout noNetworksContainerRow, TextView otherNetworksHeading,
            BrandedProgressBar otherNetworksProgressBar, TextView retryText,
            LinearLayout routersListContainer, CardView scanNetworksCard, TextView scanNetworksText,
            LinearLayout siteSurveyListContainer) {
        this.root = root;
        this.accessPointHeading = accessPointHeading;
        this.accessPointsCard = accessPointsCard;
        this.accessPointsListContainer = accessPointsListContainer;
        this.addNetworkIcon = addNetworkIcon;
        this.addNetworkText = addNetworkText;
        this.torriDexHeader = torriDexHeader;
        this.copyNetworkSettingsHeading = copyNetworkSettingsHeading;
        this.copyNetworksListCard = copyNetworksListCard;
        this.dividerAfterScan = dividerAfterScan;
        this.exclamationIcon = exclamationIcon;
        this.noNetworkFound = noNetworkFound;
        this.noNetworksContainerRow = noNetworksContainerRow;
        this.otherNetworksHeading = otherNetworksHeading;
        this.otherNetworksProgressBar = otherNetworksProgressBar;
        this.retryText = retryText;
        this.routersListContainer = routersListContainer;
        this.scanNetworksCard = scanNetworksCard;
        this.scanNetworksText = scanNetworksText;
        this.siteSurveyListContainer = siteSurveyListContainer;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView throws
     * NullPointerException.
     */
    public static SelectWifiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, inflate returns the layout's own root instead of parent, and
        // bind needs that root. A non-null parent still supplies layout params for the new root.
        View root = inflater.inflate(R2.LayoutIds.select_wifi_fragment, parent, false);
        if (attachToParent) {
            // Adding the view here has the same effect as attaching during inflation, and root
            // stays the new layout's root for bind.
            parent.addView(root);
        }
        // bind runs on a freshly inflated tree, so if it throws here, the select_wifi_fragment
        // layout itself lacks one of the required ids.
        return bind(root);
    }

    public static SelectWifiBinding bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        // The nineteen lookups run in the order below, and only the first failure is reported. For
        // example, if scan_networks_card is missing, the sixteen earlier checks pass, id holds
        // scan_networks_card, and the last two lookups are skipped.
        missingId: {
            id = R2.ViewIds.access_point_heading;
            TextView accessPointHeading = ViewBindings.findChildViewById(rootView, id);
            if (accessPointHeading == null) {
                break missingId;
            }

            id = R2.ViewIds.access_points_card;
            CardView accessPointsCard = ViewBindings.findChildViewById(rootView, id);
            if (accessPointsCard == null) {
                break missingId;
            }

            id = R2.ViewIds.access_points_list_container;
            LinearLayout accessPointsListContainer = ViewBindings.findChildViewById(rootView, id);
            if (accessPointsListContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.add_network_icon;
            ImageView addNetworkIcon = ViewBindings.findChildViewById(rootView, id);
            if (addNetworkIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.add_network_text;
            TextView addNetworkText = ViewBindings.findChildViewById(rootView, id);
            if (addNetworkText == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installations_header;
            // Kept as a plain View because only the nested binding built from it is stored.
            View torriDexHeader = ViewBindings.findChildViewById(rootView, id);
            if (torriDexHeader == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so an exception from it ends this
            // method before copy_network_settings_heading is checked.
            TorriDexHeaderBinding binding_torriDexHeader = TorriDexHeaderBinding.bind(torriDexHeader);

            id = R2.ViewIds.copy_network_settings_heading;
            TextView copyNetworkSettingsHeading = ViewBindings.findChildViewById(rootView, id);
            if (copyNetworkSettingsHeading == null) {
                break missingId;
            }

            id = R2.ViewIds.copy_networks_list_card;
            CardView copyNetworksListCard = ViewBindings.findChildViewById(rootView, id);
            if (copyNetworksListCard == null) {
                break missingId;
            }

            id = R2.ViewIds.divider_after_scan_networks;
            View dividerAfterScan = ViewBindings.findChildViewById(rootView, id);
            if (dividerAfterScan == null) {
                break missingId;
            }
            // As with the header, the stored field is this RootViewBinding; the raw divider view
            // is not kept.
            RootViewBinding binding_dividerAfterScan = RootViewBinding.bind(dividerAfterScan);

            id = R2.ViewIds.exclamation_icon;
            ImageView exclamationIcon = ViewBindings.findChildViewById(rootView, id);
            if (exclamationIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.no_network_found;
            TextView noNetworkFound = ViewBindings.findChildViewById(rootView, id);
            if (noNetworkFound == null) {
                break missingId;
            }

            id = R2.ViewIds.no_networks_container_row;
            ConstraintLayout noNetworksContainerRow = ViewBindings.findChildViewById(rootView, id);
            if (noNetworksContainerRow == null) {
                break missingId;
            }

            id = R2.ViewIds.other_networks_heading;
            TextView otherNetworksHeading = ViewBindings.findChildViewById(rootView, id);
            if (otherNetworksHeading == null) {
                break missingId;
            }

            id = R2.ViewIds.other_networks_heading_brandedProgressBar;
            BrandedProgressBar otherNetworksProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (otherNetworksProgressBar == null) {
                break missingId;
            }

            id = R2.ViewIds.retry_text;
            TextView retryText = ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            id = R2.ViewIds.routers_list_container;
            LinearLayout routersListContainer = ViewBindings.findChildViewById(rootView, id);
            if (routersListContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.scan_networks_card;
            CardView scanNetworksCard = ViewBindings.findChildViewById(rootView, id);
            if (scanNetworksCard == null) {
                break missingId;
            }

            id = R2.ViewIds.scan_networks_text;
            TextView scanNetworksText = ViewBindings.findChildViewById(rootView, id);
            if (scanNetworksText == null) {
                break missingId;
            }

            id = R2.ViewIds.site_survey_list_container;
            LinearLayout siteSurveyListContainer = ViewBindings.findChildViewById(rootView, id);
            if (siteSurveyListContainer == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The many TextView, CardView
            // and LinearLayout parameters share types, so a swapped pair would still compile but
            // bind fields to the wrong views. The ScrollView cast runs only after all lookups
            // pass.
            return new SelectWifiBinding((ScrollView) rootView, accessPointHeading, accessPointsCard,
                    accessPointsListContainer, addNetworkIcon, addNetworkText,
                    binding_torriDexHeader, copyNetworkSettingsHeading,
                    copyNetworksListCard, binding_dividerAfterScan, exclamationIcon, noNetworkFound,
                    noNetworksContainerRow, otherNetworksHeading, otherNetworksProgressBar, retryText,
                    routersListContainer, scanNetworksCard, scanNetworksText, siteSurveyListContainer
                    );
        }
        // id still holds the id of the failed lookup; getResourceName turns it into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
