/*
 * Wraps a layout whose root is a FrameLayout containing one required ImageView with ID
 * action_image. Callers either use inflate, which inflates the layout and then calls bind, or call
 * bind on a root they already inflated; getRoot returns that root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarActionNewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView actionImage;

    private ToolbarActionNewBinding(
            FrameLayout rootView,
            ImageView actionImage
    ) {
        this.rootView = rootView;
        this.actionImage = actionImage;
    }

    public static ToolbarActionNewBinding bind(View rootView) {
        int id;
        View view = rootView;
        id = ui.R.id.action_image;
        ImageView actionImage;
        actionImage = (ImageView) ViewBindings.findChildViewById(view, id);
        // If action_image is absent, bind throws at once, naming the missing ID's resource rather
        // than handing back a null field.
        if (actionImage == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarActionNewBinding(
                (FrameLayout) rootView,
                actionImage
        );
    }

    public static ToolbarActionNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means bind gets the inflated root itself. The manual addView attaches it
        // only when attachToParent is true, and that step needs a non-null parent.
        View view = inflater.inflate(ui.R.layout.toolbar_action_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
