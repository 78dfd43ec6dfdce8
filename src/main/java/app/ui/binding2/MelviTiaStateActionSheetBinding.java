/*
 * Binds the unknown_garage_state_action_sheet layout, whose root is a ScrollView, to six child
 * views: four text views, an icon and a state text. inflate builds the hierarchy and passes its
 * root to bind. bind finds each child by ID in a set order and either returns the binding or
 * throws an exception naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class MelviTiaStateActionSheetBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    /**
     * Filled from garage_door_subtitle, and title below from garage_door_title, so these two field
     * names drop the ID prefix.
     */
    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView reconnectDescription;

    @NonNull
    public final TextView statusDescription;

    @NonNull
    public final AppCompatImageView unknownStateIcon;

    @NonNull
    public final TextView unknownStateText;

    private MelviTiaStateActionSheetBinding(@NonNull ScrollView root, @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView reconnectDescription, @NonNull TextView statusDescription, @NonNull AppCompatImageView unknownStateIcon, @NonNull TextView unknownStateText) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
        this.reconnectDescription = reconnectDescription;
        this.statusDescription = statusDescription;
        this.unknownStateIcon = unknownStateIcon;
        this.unknownStateText = unknownStateText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static MelviTiaStateActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root, not parent.
        // Attaching is done by hand afterwards and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.unknown_garage_state_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelviTiaStateActionSheetBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step overwrites it before searching, so
        // after a break it identifies exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.garage_door_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.garage_door_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.reconnect_description;
            TextView reconnectDescription = ViewBindings.findChildViewById(rootView, id);
            if (reconnectDescription == null) {
                break missingId;
            }

            id = R.id.status_description;
            TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
            if (statusDescription == null) {
                break missingId;
            }

            id = R.id.unknown_state_icon;
            AppCompatImageView unknownStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (unknownStateIcon == null) {
                break missingId;
            }

            id = R.id.unknown_state_text;
            TextView unknownStateText = ViewBindings.findChildViewById(rootView, id);
            if (unknownStateText == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root cast needs rootView to be a
            // ScrollView.
            return new MelviTiaStateActionSheetBinding((ScrollView) rootView, subtitle, title,
                    reconnectDescription, statusDescription, unknownStateIcon, unknownStateText);
        }
        // Example: if reconnect_description is absent, the break happens with id equal to
        // R.id.reconnect_description, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
