/*
 * Binds the temperature settings screen, whose root is a ScrollView, to typed fields for its
 * settings button, flair message and transparency section. The static bind looks up six required
 * children in a fixed order and builds the binding only when each is present. It casts the passed
 * view to ScrollView at the end, so it must be given that layout's inflated root. The first
 * missing child stops binding with an exception naming its resource id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class TemperatureSettingsBinding implements ViewBinding {
    /**
     * Typed as ScrollView so getRoot can return it without callers casting.
     */
    private final ScrollView root;

    public final ActionButton settingsButton;
    public final AlarmTextView flairMessage;
    public final TextView transparencyDesc;
    public final ImageView transparencyIcon;
    public final LinearLayout transparencyLayout;
    public final TextView transparencyTitle;

    private TemperatureSettingsBinding(
        ScrollView root,
        ActionButton settingsButton,
        AlarmTextView flairMessage,
        TextView transparencyDesc,
        ImageView transparencyIcon,
        LinearLayout transparencyLayout,
        TextView transparencyTitle) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.flairMessage = flairMessage;
        this.transparencyDesc = transparencyDesc;
        this.transparencyIcon = transparencyIcon;
        this.transparencyLayout = transparencyLayout;
        this.transparencyTitle = transparencyTitle;
    }

    /**
     * The lookups are nested, so each one runs only after the previous view was found. A view
     * found under an id but of another class throws ClassCastException at its cast instead of
     * being reported as missing.
     */
    public static TemperatureSettingsBinding bind(View view) {
        // Updated before each lookup so that, on failure, it holds the id of the view that came
        // back null.
        int id;
        id = R2.ViewIds.temperature_settings_button;
        ActionButton settingsButton = (ActionButton) ViewBindings.findChildViewById(view, id);
        if (settingsButton != null) {
            id = R2.ViewIds.temperature_settings_flair_message;
            AlarmTextView flairMessage = (AlarmTextView) ViewBindings.findChildViewById(view, id);
            if (flairMessage != null) {
                id = R2.ViewIds.thermostat_event_transparency_desc;
                TextView transparencyDesc = (TextView) ViewBindings.findChildViewById(view, id);
                if (transparencyDesc != null) {
                    id = R2.ViewIds.thermostat_event_transparency_icon;
                    ImageView transparencyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (transparencyIcon != null) {
                        id = R2.ViewIds.thermostat_event_transparency_layout;
                        LinearLayout transparencyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (transparencyLayout != null) {
                            id = R2.ViewIds.thermostat_event_transparency_title;
                            TextView transparencyTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (transparencyTitle != null) {
                                // The root cast happens only after all six children are found, so
                                // a root that is not a ScrollView fails with ClassCastException
                                // even when every child exists.
                                return new TemperatureSettingsBinding((ScrollView) view, settingsButton,
                                        flairMessage, transparencyDesc, transparencyIcon, transparencyLayout,
                                        transparencyTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if the transparency icon is absent, id still
        // holds thermostat_event_transparency_icon and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
