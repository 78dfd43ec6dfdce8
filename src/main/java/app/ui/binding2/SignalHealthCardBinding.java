/*
 * Binds a card holding an icon, a request button and three custom text views for signal health, a
 * strength description and an update time, under a MaterialCardView root. Only bind is provided,
 * so the card's view tree must already exist. bind resolves the five children in a fixed order and
 * throws on the first absent one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignalHealthCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView icon;

    /**
     * The lookup's generic result is cast to this custom button type at assignment, so a view of
     * another type carrying this id fails with ClassCastException.
     */
    @NonNull
    public final AlarmButton requestButton;

    @NonNull
    public final AlarmTextView signalHealth;

    @NonNull
    public final AlarmTextView signalStrengthDescription;

    @NonNull
    public final AlarmTextView updateTime;

    private SignalHealthCardBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView icon, @NonNull AlarmButton requestButton,
            @NonNull AlarmTextView signalHealth, @NonNull AlarmTextView signalStrengthDescription,
            @NonNull AlarmTextView updateTime) {
        this.rootView = rootView;
        this.icon = icon;
        this.requestButton = requestButton;
        this.signalHealth = signalHealth;
        this.signalStrengthDescription = signalStrengthDescription;
        this.updateTime = updateTime;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SignalHealthCardBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        // Assigning id before each lookup keeps the failing id available after a break; for
        // example, a card with the icon but no request button reports the request button's id.
        missingId: {
            id = R2.ViewIds.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R2.ViewIds.request_button;
            AlarmButton requestButton = ViewBindings.findChildViewById(rootView, id);
            if (requestButton == null) {
                break missingId;
            }

            id = R2.ViewIds.signal_health;
            AlarmTextView signalHealth = ViewBindings.findChildViewById(rootView, id);
            if (signalHealth == null) {
                break missingId;
            }

            id = R2.ViewIds.signal_strength_description;
            AlarmTextView signalStrengthDescription = ViewBindings.findChildViewById(rootView, id);
            if (signalStrengthDescription == null) {
                break missingId;
            }

            id = R2.ViewIds.update_time;
            AlarmTextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            // Three fields share one text view type, so the constructor argument order is all that
            // ties each to its id.
            return new SignalHealthCardBinding((MaterialCardView) rootView, icon, requestButton,
                    signalHealth, signalStrengthDescription, updateTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
