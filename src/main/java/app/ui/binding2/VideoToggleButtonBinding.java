/*
 * Binds a toggle row: a ConstraintLayout root holding description and label text views and a
 * switch. bind resolves three child IDs and throws naming the first one it cannot find. The root
 * view itself fills both the root and toggleLayout fields. inflate uses the parent's layout
 * params, attaches on request and then binds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the video_toggle_button layout. */
public final class VideoToggleButtonBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView toggleDescription;

    /**
     * This is the same object as the root, not a child, and it is never looked up by ID.
     */
    public final ConstraintLayout toggleLayout;

    public final BrandedSwitch toggleSwitch;

    public final TextView toggleText;

    private VideoToggleButtonBinding(ConstraintLayout root, TextView toggleDescription,
            ConstraintLayout toggleLayout, BrandedSwitch toggleSwitch, TextView toggleText) {
        this.root = root;
        this.toggleDescription = toggleDescription;
        this.toggleLayout = toggleLayout;
        this.toggleSwitch = toggleSwitch;
        this.toggleText = toggleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static VideoToggleButtonBinding bind(View view) {
        int id;
        id = ViewIds.video_toggle_description;
        TextView toggleDescription = ViewBindings.findChildViewById(view, id);
        if (toggleDescription != null) {
            // The root is cast only after the description check passes, so a missing description
            // is reported before any problem with the root's type.
            ConstraintLayout toggleLayout = (ConstraintLayout) view;
            id = ViewIds.video_toggle_switch;
            BrandedSwitch toggleSwitch = ViewBindings.findChildViewById(view, id);
            if (toggleSwitch != null) {
                id = ViewIds.video_toggle_text;
                TextView toggleText = ViewBindings.findChildViewById(view, id);
                if (toggleText != null) {
                    // The root is passed twice, once for root and once for toggleLayout, so
                    // getRoot() and toggleLayout return the same instance.
                    return new VideoToggleButtonBinding(toggleLayout, toggleDescription, toggleLayout, toggleSwitch, toggleText);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static VideoToggleButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.video_toggle_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
