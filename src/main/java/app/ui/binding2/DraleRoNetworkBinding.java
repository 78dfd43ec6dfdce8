/*
 * Binds a network setup page whose root is a ScrollView. The page holds two AppCompatSpinners with
 * TextView labels, a LinearLayout, an included settings layout, seven BrandedEditText fields each
 * with its own TextInputLayout, an AlarmTextView and a TextView. Both inflate overloads build the
 * page from camera_installation_setup_network_page and pass the root to bind. bind looks up all
 * twenty-two child ids in a fixed order and throws a NullPointerException naming the first id that
 * is absent. The include at camera_installation_ssid_visibility is bound by
 * BasicSettingsLayoutBinding and stored as that binding. Nothing here reads or writes what the
 * views show; the binding only holds references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DraleRoNetworkBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatSpinner algorithmSpinner;

    @NonNull
    public final TextView algorithmLabel;

    @NonNull
    public final LinearLayout manualSettingsLayout;

    /**
     * Holds the BasicSettingsLayoutBinding for the included view, not the view found by id; reach
     * the included views through it.
     */
    @NonNull
    public final BasicSettingsLayoutBinding ssidVisibility;

    /**
     * Each BrandedEditText has a TextInputLayout field that is looked up under a separate id
     * ending in _layout. bind checks that both exist and does not check that one contains the
     * other.
     */
    @NonNull
    public final BrandedEditText wifiDns1;

    @NonNull
    public final TextInputLayout wifiDns1Layout;

    @NonNull
    public final BrandedEditText wifiDns2;

    @NonNull
    public final TextInputLayout wifiDns2Layout;

    @NonNull
    public final BrandedEditText wifiGateway;

    @NonNull
    public final TextInputLayout wifiGatewayLayout;

    @NonNull
    public final BrandedEditText wifiIpAddress;

    @NonNull
    public final TextInputLayout wifiIpAddressLayout;

    @NonNull
    public final BrandedEditText wifiPassword;

    @NonNull
    public final TextInputLayout wifiPasswordLayout;

    @NonNull
    public final BrandedEditText wifiSsid;

    @NonNull
    public final TextInputLayout wifiSsidLayout;

    @NonNull
    public final BrandedEditText wifiSubnetMask;

    @NonNull
    public final TextInputLayout wifiSubnetMaskLayout;

    @NonNull
    public final AlarmTextView leaveBlankText;

    @NonNull
    public final TextView networkInfoText;

    @NonNull
    public final AppCompatSpinner securitySpinner;

    @NonNull
    public final TextView securityLabel;

    /**
     * Seven BrandedEditText and seven TextInputLayout parameters differ only by position. A
     * swapped argument in the bind call therefore compiles and binds the wrong field, so keep the
     * call's order matched to this list.
     */
    private DraleRoNetworkBinding(
        @NonNull ScrollView rootView,
        @NonNull AppCompatSpinner algorithmSpinner,
        @NonNull TextView algorithmLabel,
        @NonNull LinearLayout manualSettingsLayout,
        @NonNull BasicSettingsLayoutBinding ssidVisibility,
        @NonNull BrandedEditText wifiDns1,
        @NonNull TextInputLayout wifiDns1Layout,
        @NonNull BrandedEditText wifiDns2,
        @NonNull TextInputLayout wifiDns2Layout,
        @NonNull BrandedEditText wifiGateway,
        @NonNull TextInputLayout wifiGatewayLayout,
        @NonNull BrandedEditText wifiIpAddress,
        @NonNull TextInputLayout wifiIpAddressLayout,
        @NonNull BrandedEditText wifiPassword,
        @NonNull TextInputLayout wifiPasswordLayout,
        @NonNull BrandedEditText wifiSsid,
        @NonNull TextInputLayout wifiSsidLayout,
        @NonNull BrandedEditText wifiSubnetMask,
        @NonNull TextInputLayout wifiSubnetMaskLayout,
        @NonNull AlarmTextView leaveBlankText,
        @NonNull TextView networkInfoText,
        @NonNull AppCompatSpinner securitySpinner,
        @NonNull TextView securityLabel
    ) {
        this.rootView = rootView;
        this.algorithmSpinner = algorithmSpinner;
        this.algorithmLabel = algorithmLabel;
        this.manualSettingsLayout = manualSettingsLayout;
        this.ssidVisibility = ssidVisibility;
        this.wifiDns1 = wifiDns1;
        this.wifiDns1Layout = wifiDns1Layout;
        this.wifiDns2 = wifiDns2;
        this.wifiDns2Layout = wifiDns2Layout;
        this.wifiGateway = wifiGateway;
        this.wifiGatewayLayout = wifiGatewayLayout;
        this.wifiIpAddress = wifiIpAddress;
        this.wifiIpAddressLayout = wifiIpAddressLayout;
        this.wifiPassword = wifiPassword;
        this.wifiPasswordLayout = wifiPasswordLayout;
        this.wifiSsid = wifiSsid;
        this.wifiSsidLayout = wifiSsidLayout;
        this.wifiSubnetMask = wifiSubnetMask;
        this.wifiSubnetMaskLayout = wifiSubnetMaskLayout;
        this.leaveBlankText = leaveBlankText;
        this.networkInfoText = networkInfoText;
        this.securitySpinner = securitySpinner;
        this.securityLabel = securityLabel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller adds it where needed.
     */
    @NonNull
    public static DraleRoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout params during inflation because attachToRoot is
     * false. The root is then added with addView when attachToParent is true, which needs a
     * non-null parent. bind runs after that, so a failed bind leaves the root in parent.
     */
    @NonNull
    public static DraleRoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.LayoutIds.camera_installation_setup_network_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, from algorithm_spinner to security_spinner_label. Only the first
     * missing id is reported, so views missing further down stay unreported until the earlier ones
     * are present.
     */
    @NonNull
    public static DraleRoNetworkBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // algorithmSpinner and algorithmLabel are looked up under different ids, and this code
            // does not link the label to the spinner.
            id = R2.ViewIds.algorithm_spinner;
            AppCompatSpinner algorithmSpinner = ViewBindings.findChildViewById(rootView, id);
            if (algorithmSpinner == null) {
                break missingId;
            }

            id = R2.ViewIds.algorithm_spinner_label;
            TextView algorithmLabel = ViewBindings.findChildViewById(rootView, id);
            if (algorithmLabel == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_manual_settings;
            LinearLayout manualSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (manualSettingsLayout == null) {
                break missingId;
            }

            // The include is first checked here like any other child, so its absence is reported
            // by this method with camera_installation_ssid_visibility.
            id = R2.ViewIds.camera_installation_ssid_visibility;
            View ssidVisibility = ViewBindings.findChildViewById(rootView, id);
            if (ssidVisibility == null) {
                break missingId;
            }
            // The include is bound in the middle of the chain. If BasicSettingsLayoutBinding.bind
            // throws, that exception leaves this method, and the eighteen lookups after it, from
            // camera_installation_wifi_dns_1 on, never run.
            BasicSettingsLayoutBinding binding_ssidVisibility = BasicSettingsLayoutBinding.bind(ssidVisibility);

            // From here the fields come in pairs, each edit text followed by its TextInputLayout.
            // For example, if camera_installation_wifi_gateway exists but
            // camera_installation_wifi_gateway_layout does not, the error names the layout id even
            // though the edit text was found.
            id = R2.ViewIds.camera_installation_wifi_dns_1;
            BrandedEditText wifiDns1 = ViewBindings.findChildViewById(rootView, id);
            if (wifiDns1 == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_dns_1_layout;
            TextInputLayout wifiDns1Layout = ViewBindings.findChildViewById(rootView, id);
            if (wifiDns1Layout == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_dns_2;
            BrandedEditText wifiDns2 = ViewBindings.findChildViewById(rootView, id);
            if (wifiDns2 == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_dns_2_layout;
            TextInputLayout wifiDns2Layout = ViewBindings.findChildViewById(rootView, id);
            if (wifiDns2Layout == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_gateway;
            BrandedEditText wifiGateway = ViewBindings.findChildViewById(rootView, id);
            if (wifiGateway == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_gateway_layout;
            TextInputLayout wifiGatewayLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiGatewayLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_ip_address;
            BrandedEditText wifiIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (wifiIpAddress == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_ip_address_layout;
            TextInputLayout wifiIpAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiIpAddressLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_password;
            BrandedEditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (wifiPassword == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_password_layout;
            TextInputLayout wifiPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiPasswordLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_ssid;
            BrandedEditText wifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (wifiSsid == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_ssid_layout;
            TextInputLayout wifiSsidLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiSsidLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_subnet_mask;
            BrandedEditText wifiSubnetMask = ViewBindings.findChildViewById(rootView, id);
            if (wifiSubnetMask == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_installation_wifi_subnet_mask_layout;
            TextInputLayout wifiSubnetMaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (wifiSubnetMaskLayout == null) {
                break missingId;
            }

            // The last four lookups are unpaired: an AlarmTextView, a TextView, and the second
            // spinner followed by its label.
            id = R2.ViewIds.camera_installations_leave_blank;
            AlarmTextView leaveBlankText = ViewBindings.findChildViewById(rootView, id);
            if (leaveBlankText == null) {
                break missingId;
            }

            id = R2.ViewIds.enter_network_info_text;
            TextView networkInfoText = ViewBindings.findChildViewById(rootView, id);
            if (networkInfoText == null) {
                break missingId;
            }

            id = R2.ViewIds.security_spinner;
            AppCompatSpinner securitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (securitySpinner == null) {
                break missingId;
            }

            id = R2.ViewIds.security_spinner_label;
            TextView securityLabel = ViewBindings.findChildViewById(rootView, id);
            if (securityLabel == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after every lookup succeeds, so a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new DraleRoNetworkBinding((ScrollView) rootView, algorithmSpinner,
                    algorithmLabel, manualSettingsLayout, binding_ssidVisibility, wifiDns1,
                    wifiDns1Layout, wifiDns2, wifiDns2Layout, wifiGateway, wifiGatewayLayout,
                    wifiIpAddress, wifiIpAddressLayout, wifiPassword, wifiPasswordLayout, wifiSsid,
                    wifiSsidLayout, wifiSubnetMask, wifiSubnetMaskLayout, leaveBlankText,
                    networkInfoText, securitySpinner, securityLabel);
        }
        // id holds the id whose lookup returned null, and getResourceName turns it into the
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
