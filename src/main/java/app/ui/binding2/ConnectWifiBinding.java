/*
 * Binds a Wi-Fi connection screen rooted at a ConstraintLayout, holding a nested header binding
 * and seven more views, among them the network name, a settings button, a steps container, a
 * loading indicator and a scroll view. bind finds the header view first and wraps it with
 * CallOutHeaderBinding.bind. It then checks the remaining ids in order and throws naming the first
 * missing one. The constructor only stores what bind collected, and getRoot returns the cast root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class ConnectWifiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds a nested binding object rather than a view; the header's inner views are reached
     * through it, not through fields of this class.
     */
    @NonNull
    public final CallOutHeaderBinding header;

    @NonNull
    public final AppCompatImageView wifiImage;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView wifiName;

    @NonNull
    public final AlarmButton wifiSettingsButton;

    @NonNull
    public final LinearLayout stepsContainer;

    @NonNull
    public final BrandedProgressBar loadingIcon;

    @NonNull
    public final ScrollView mainViewGroup;

    private ConnectWifiBinding(@NonNull final ConstraintLayout root,
                               @NonNull final CallOutHeaderBinding header,
                               @NonNull final AppCompatImageView wifiImage,
                               @NonNull final ImageView lockIcon, @NonNull final TextView wifiName,
                               @NonNull final AlarmButton wifiSettingsButton,
                               @NonNull final LinearLayout stepsContainer,
                               @NonNull final BrandedProgressBar loadingIcon,
                               @NonNull final ScrollView mainViewGroup) {
        this.root = root;
        this.header = header;
        this.wifiImage = wifiImage;
        this.lockIcon = lockIcon;
        this.wifiName = wifiName;
        this.wifiSettingsButton = wifiSettingsButton;
        this.stepsContainer = stepsContainer;
        this.loadingIcon = loadingIcon;
        this.mainViewGroup = mainViewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConnectWifiBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.connect_wifi_header;
            // Fetched as a plain View because its children are resolved by the nested binding, not
            // here.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs at once, before wifiImage and the rest are checked, so whatever
            // it throws is raised before a later view in this list could be reported missing.
            CallOutHeaderBinding headerBinding = CallOutHeaderBinding.bind(header);

            id = R2.ViewIds.connect_wifi_image;
            AppCompatImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
            if (wifiImage == null) {
                break missingId;
            }

            id = R2.ViewIds.connect_wifi_lock_icon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.connect_wifi_name;
            TextView wifiName = ViewBindings.findChildViewById(rootView, id);
            if (wifiName == null) {
                break missingId;
            }

            id = R2.ViewIds.goto_wifi_settings_button;
            AlarmButton wifiSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (wifiSettingsButton == null) {
                break missingId;
            }

            id = R2.ViewIds.instruction_steps_container;
            LinearLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepsContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.loading_icon;
            BrandedProgressBar loadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (loadingIcon == null) {
                break missingId;
            }

            // main_view_group is a ScrollView found beneath the root like any other child, so it
            // is a different view from the root ConstraintLayout.
            id = R2.ViewIds.main_view_group;
            ScrollView mainViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (mainViewGroup == null) {
                break missingId;
            }

            // Passes headerBinding rather than the raw header view; the root cast runs only here,
            // after all lookups, and arguments follow the constructor order.
            return new ConnectWifiBinding((ConstraintLayout) rootView, headerBinding, wifiImage,
                    lockIcon, wifiName, wifiSettingsButton, stepsContainer, loadingIcon, mainViewGroup);
        }
        // Reached only through a break; the message names the id that failed, which for the first
        // check is connect_wifi_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
