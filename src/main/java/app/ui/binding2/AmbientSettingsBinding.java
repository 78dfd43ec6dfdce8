/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its settings button and card
 * message text as typed fields. The static bind method looks up both children by ID, in order, and
 * either builds the binding or throws with the name of the first ID it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbientSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ActionButton settingsButton;
    public final AlarmTextView cardMessage;

    private AmbientSettingsBinding(LinearLayout rootView, ActionButton settingsButton, AlarmTextView cardMessage) {
        this.rootView = rootView;
        this.settingsButton = settingsButton;
        this.cardMessage = cardMessage;
    }
    public static AmbientSettingsBinding bind(View view) {
        int id;
        // `id` is overwritten just before each lookup, so when the chain falls through it still
        // holds the ID that failed; a found button with a missing message leaves card_message here
        // for the error text.
        id = ViewIds.ambient_settings_button;
        ActionButton settingsButton = ViewBindings.findChildViewById(view, id);
        if (settingsButton != null) {
            id = ViewIds.card_message;
            AlarmTextView cardMessage = ViewBindings.findChildViewById(view, id);
            if (cardMessage != null) {
                return new AmbientSettingsBinding((LinearLayout) view, settingsButton, cardMessage);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
