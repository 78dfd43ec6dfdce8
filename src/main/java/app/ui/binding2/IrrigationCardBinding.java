/*
 * Binds an already-inflated irrigation card, rooted at a FrameLayout, exposing eighteen child
 * views and two nested bindings as final fields. No inflate method is provided, so the caller
 * supplies the root. bind checks twenty IDs in declaration order and wraps the start-watering ring
 * and progress wheel includes in their own bindings. It builds the instance through the private
 * constructor only after every lookup succeeds; otherwise the first missing ID becomes a
 * NullPointerException message.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.feature.common.view.WrappedTextView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IrrigationCardBinding implements ViewBinding {
    /**
     * Root passed to bind, cast to FrameLayout only in the final return.
     */
    private final FrameLayout rootView;

    public final LinearLayout cardIrrigationContentLayout;

    public final ImageView cardIrrigationControllerPropertyIcon;

    public final FrameLayout cardIrrigationControllerPropertyIconContainer;

    public final LinearLayout cardIrrigationControllerPropertyInfo;

    public final WrappedTextView cardIrrigationControllerPropertyInfoText;

    public final ProgressBar cardIrrigationControllerPropertyProgressBar;

    public final LinearLayout cardIrrigationOfflineLayout;

    /**
     * Nested binding over the view with ID card_irrigation_start_watering_ring; its children are
     * reached through this object.
     */
    public final StartWateringRingBinding cardIrrigationStartWateringRing;

    /**
     * Nested binding over the view with ID card_irrigation_watering_progress_wheel.
     */
    public final WateringProgressWheelBinding cardIrrigationWateringProgressWheel;

    public final LinearLayout cardIrrigationZoneDetailsLayout;

    /**
     * The three zone detail text views map one-to-one to IDs ending in _text_1, _text_2 and
     * _text_3.
     */
    public final AlarmTextView cardIrrigationZoneDetailsText1;

    public final AlarmTextView cardIrrigationZoneDetailsText2;

    public final AlarmTextView cardIrrigationZoneDetailsText3;

    /**
     * Found by dynamic_spinner; bind attaches no adapter or listener to it.
     */
    public final Spinner dynamicSpinner;

    /**
     * Typed as a LinearLayout although its name and ID call it a button.
     */
    public final LinearLayout irrigationConnectAccountButton;

    public final LinearLayout irrigationDetailsLayout;

    public final LinearLayout irrigationProvisioningPollingLayout;

    public final AlarmTextView noZoneInfoText;

    public final ProgressBar provisioningPollingProgressBar;

    /**
     * A plain View with no narrower type, so any view class under
     * water_v2_footer_content_separator satisfies the lookup.
     */
    public final View waterV2FooterContentSeparator;

    /**
     * Private, so instances come only from bind, which passes each view after its null check.
     */
    private IrrigationCardBinding(FrameLayout rootView,
            LinearLayout cardIrrigationContentLayout,
            ImageView cardIrrigationControllerPropertyIcon,
            FrameLayout cardIrrigationControllerPropertyIconContainer,
            LinearLayout cardIrrigationControllerPropertyInfo,
            WrappedTextView cardIrrigationControllerPropertyInfoText,
            ProgressBar cardIrrigationControllerPropertyProgressBar,
            LinearLayout cardIrrigationOfflineLayout,
            StartWateringRingBinding cardIrrigationStartWateringRing,
            WateringProgressWheelBinding cardIrrigationWateringProgressWheel,
            LinearLayout cardIrrigationZoneDetailsLayout,
            AlarmTextView cardIrrigationZoneDetailsText1,
            AlarmTextView cardIrrigationZoneDetailsText2,
            AlarmTextView cardIrrigationZoneDetailsText3, Spinner dynamicSpinner,
            LinearLayout irrigationConnectAccountButton,
            LinearLayout irrigationDetailsLayout,
            LinearLayout irrigationProvisioningPollingLayout,
            AlarmTextView noZoneInfoText,
            ProgressBar provisioningPollingProgressBar,
            View waterV2FooterContentSeparator) {
        this.rootView = rootView;
        this.cardIrrigationContentLayout = cardIrrigationContentLayout;
        this.cardIrrigationControllerPropertyIcon = cardIrrigationControllerPropertyIcon;
        this.cardIrrigationControllerPropertyIconContainer = cardIrrigationControllerPropertyIconContainer;
        this.cardIrrigationControllerPropertyInfo = cardIrrigationControllerPropertyInfo;
        this.cardIrrigationControllerPropertyInfoText = cardIrrigationControllerPropertyInfoText;
        this.cardIrrigationControllerPropertyProgressBar = cardIrrigationControllerPropertyProgressBar;
        this.cardIrrigationOfflineLayout = cardIrrigationOfflineLayout;
        this.cardIrrigationStartWateringRing = cardIrrigationStartWateringRing;
        this.cardIrrigationWateringProgressWheel = cardIrrigationWateringProgressWheel;
        this.cardIrrigationZoneDetailsLayout = cardIrrigationZoneDetailsLayout;
        this.cardIrrigationZoneDetailsText1 = cardIrrigationZoneDetailsText1;
        this.cardIrrigationZoneDetailsText2 = cardIrrigationZoneDetailsText2;
        this.cardIrrigationZoneDetailsText3 = cardIrrigationZoneDetailsText3;
        this.dynamicSpinner = dynamicSpinner;
        this.irrigationConnectAccountButton = irrigationConnectAccountButton;
        this.irrigationDetailsLayout = irrigationDetailsLayout;
        this.irrigationProvisioningPollingLayout = irrigationProvisioningPollingLayout;
        this.noZoneInfoText = noZoneInfoText;
        this.provisioningPollingProgressBar = provisioningPollingProgressBar;
        this.waterV2FooterContentSeparator = waterV2FooterContentSeparator;
    }

    /**
     * Returns the FrameLayout root rather than a generic View.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup searches rootView's descendants with ViewBindings.findChildViewById. The result
     * is cast to the variable's declared type on assignment, so a wrong view class throws a
     * ClassCastException rather than the missing-view error.
     */
    public static IrrigationCardBinding bind(View rootView) {
        // Kept outside the labeled block so the throw below can report the ID that failed.
        int id;
        missingId: {
            id = ViewIds.card_irrigation_content_layout;
            LinearLayout cardIrrigationContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationContentLayout == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_controller_property_icon;
            ImageView cardIrrigationControllerPropertyIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationControllerPropertyIcon == null) {
                break missingId;
            }

            // The icon is looked up before its container, so a layout lacking both reports
            // card_irrigation_controller_property_icon.
            id = ViewIds.card_irrigation_controller_property_icon_container;
            FrameLayout cardIrrigationControllerPropertyIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationControllerPropertyIconContainer == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_controller_property_info;
            LinearLayout cardIrrigationControllerPropertyInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationControllerPropertyInfo == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_controller_property_info_text;
            WrappedTextView cardIrrigationControllerPropertyInfoText = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationControllerPropertyInfoText == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_controller_property_progress_bar;
            ProgressBar cardIrrigationControllerPropertyProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationControllerPropertyProgressBar == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_offline_layout;
            LinearLayout cardIrrigationOfflineLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationOfflineLayout == null) {
                break missingId;
            }

            // An included layout is found as a plain View and checked for null, then wrapped. The
            // wrapping happens before any later ID is checked.
            id = ViewIds.card_irrigation_start_watering_ring;
            View cardIrrigationStartWateringRing = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationStartWateringRing == null) {
                break missingId;
            }
            StartWateringRingBinding binding_cardIrrigationStartWateringRing = StartWateringRingBinding.bind(cardIrrigationStartWateringRing);

            id = ViewIds.card_irrigation_watering_progress_wheel;
            View cardIrrigationWateringProgressWheel = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationWateringProgressWheel == null) {
                break missingId;
            }
            // Second nested binding; anything its bind raises appears before the remaining lookups
            // run.
            WateringProgressWheelBinding binding_cardIrrigationWateringProgressWheel = WateringProgressWheelBinding.bind(cardIrrigationWateringProgressWheel);

            id = ViewIds.card_irrigation_zone_details_layout;
            LinearLayout cardIrrigationZoneDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationZoneDetailsLayout == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_zone_details_text_1;
            AlarmTextView cardIrrigationZoneDetailsText1 = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationZoneDetailsText1 == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_zone_details_text_2;
            AlarmTextView cardIrrigationZoneDetailsText2 = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationZoneDetailsText2 == null) {
                break missingId;
            }

            id = ViewIds.card_irrigation_zone_details_text_3;
            AlarmTextView cardIrrigationZoneDetailsText3 = ViewBindings.findChildViewById(rootView, id);
            if (cardIrrigationZoneDetailsText3 == null) {
                break missingId;
            }

            id = ViewIds.dynamic_spinner;
            Spinner dynamicSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dynamicSpinner == null) {
                break missingId;
            }

            id = ViewIds.irrigation_connect_account_button;
            LinearLayout irrigationConnectAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (irrigationConnectAccountButton == null) {
                break missingId;
            }

            id = ViewIds.irrigation_details_layout;
            LinearLayout irrigationDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (irrigationDetailsLayout == null) {
                break missingId;
            }

            id = ViewIds.irrigation_provisioning_polling_layout;
            LinearLayout irrigationProvisioningPollingLayout = ViewBindings.findChildViewById(rootView, id);
            if (irrigationProvisioningPollingLayout == null) {
                break missingId;
            }

            // Required alongside the three zone detail texts. bind has no optional lookups, so
            // every ID here must exist in the layout.
            id = ViewIds.no_zone_info_text;
            AlarmTextView noZoneInfoText = ViewBindings.findChildViewById(rootView, id);
            if (noZoneInfoText == null) {
                break missingId;
            }

            id = ViewIds.provisioning_polling_progress_bar;
            ProgressBar provisioningPollingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (provisioningPollingProgressBar == null) {
                break missingId;
            }

            // Last lookup; passing it is the only path to the return.
            id = ViewIds.water_v2_footer_content_separator;
            View waterV2FooterContentSeparator = ViewBindings.findChildViewById(rootView, id);
            if (waterV2FooterContentSeparator == null) {
                break missingId;
            }

            // The FrameLayout cast runs last, so a wrong root type is detected only once every
            // child ID was found.
            return new IrrigationCardBinding((FrameLayout) rootView, cardIrrigationContentLayout,
                    cardIrrigationControllerPropertyIcon, cardIrrigationControllerPropertyIconContainer,
                    cardIrrigationControllerPropertyInfo, cardIrrigationControllerPropertyInfoText,
                    cardIrrigationControllerPropertyProgressBar, cardIrrigationOfflineLayout,
                    binding_cardIrrigationStartWateringRing, binding_cardIrrigationWateringProgressWheel,
                    cardIrrigationZoneDetailsLayout, cardIrrigationZoneDetailsText1,
                    cardIrrigationZoneDetailsText2, cardIrrigationZoneDetailsText3, dynamicSpinner,
                    irrigationConnectAccountButton, irrigationDetailsLayout,
                    irrigationProvisioningPollingLayout, noZoneInfoText, provisioningPollingProgressBar,
                    waterV2FooterContentSeparator);
        }
        // getResourceName converts the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
