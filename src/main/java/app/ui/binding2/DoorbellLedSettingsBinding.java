/*
 * Binds a settings page with a LinearLayout root holding a GradientView, three
 * BasicSettingToggleLayouts, a LinearLayout and an included layout that SeekbarSettingsBinding
 * binds in turn. inflate builds the page from doorbell_led_settings_page and calls bind. bind
 * finds the six child views in order and throws on the first that is missing. For the included
 * layout the field keeps the nested binding rather than the raw view, so its inner views are
 * reached through ledIntensity.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.BasicSettingToggleLayout;
import com.lorvirio.alarmmobile.android.view.GradientView;

import app.resources2.R2;

public final class DoorbellLedSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientView colorPicker;

    @NonNull
    public final BasicSettingToggleLayout deviceLedToggle;

    @NonNull
    public final BasicSettingToggleLayout irLedToggle;

    /**
     * Holds the binding returned by SeekbarSettingsBinding.bind for the view with id
     * led_intensity_layout, not that view itself.
     */
    @NonNull
    public final SeekbarSettingsBinding ledIntensity;

    @NonNull
    public final LinearLayout ledOptionsLayout;

    @NonNull
    public final BasicSettingToggleLayout pirLedToggle;

    private DoorbellLedSettingsBinding(
        @NonNull LinearLayout rootView,
        @NonNull GradientView colorPicker,
        @NonNull BasicSettingToggleLayout deviceLedToggle,
        @NonNull BasicSettingToggleLayout irLedToggle,
        @NonNull SeekbarSettingsBinding ledIntensity,
        @NonNull LinearLayout ledOptionsLayout,
        @NonNull BasicSettingToggleLayout pirLedToggle
    ) {
        this.rootView = rootView;
        this.colorPicker = colorPicker;
        this.deviceLedToggle = deviceLedToggle;
        this.irLedToggle = irLedToggle;
        this.ledIntensity = ledIntensity;
        this.ledOptionsLayout = ledOptionsLayout;
        this.pirLedToggle = pirLedToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoorbellLedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.LayoutIds.doorbell_led_settings_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DoorbellLedSettingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R2.ViewIds.color_picker;
            GradientView colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R2.ViewIds.device_led_toggle;
            BasicSettingToggleLayout deviceLedToggle = ViewBindings.findChildViewById(rootView, id);
            if (deviceLedToggle == null) {
                break missingId;
            }

            id = R2.ViewIds.ir_led_toggle;
            BasicSettingToggleLayout irLedToggle = ViewBindings.findChildViewById(rootView, id);
            if (irLedToggle == null) {
                break missingId;
            }

            id = R2.ViewIds.led_intensity_layout;
            // The included view is looked up as a plain View and checked for null here, so a
            // missing include is reported by this method with led_intensity_layout.
            View ledIntensity = ViewBindings.findChildViewById(rootView, id);
            if (ledIntensity == null) {
                break missingId;
            }
            // This runs before the last two lookups, so anything thrown by
            // SeekbarSettingsBinding.bind passes straight out, and led_options_layout and
            // pir_led_toggle are not checked.
            SeekbarSettingsBinding binding_ledIntensity = SeekbarSettingsBinding.bind(ledIntensity);

            id = R2.ViewIds.led_options_layout;
            LinearLayout ledOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ledOptionsLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.pir_led_toggle;
            BasicSettingToggleLayout pirLedToggle = ViewBindings.findChildViewById(rootView, id);
            if (pirLedToggle == null) {
                break missingId;
            }

            return new DoorbellLedSettingsBinding((LinearLayout) rootView, colorPicker,
                    deviceLedToggle, irLedToggle, binding_ledIntensity, ledOptionsLayout,
                    pirLedToggle);
        }
        // This is reached only from a null check in this method; id names the first of the six
        // ids, in lookup order, whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
