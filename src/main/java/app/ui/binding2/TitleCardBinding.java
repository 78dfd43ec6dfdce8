/*
 * Binds a card layout whose MaterialCardView root holds a single required title TextView. The
 * static bind finds the title by id, stops with an exception naming the id if it is absent, and
 * otherwise casts the passed view to the card type.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.google.android.material.card.MaterialCardView;

public final class TitleCardBinding implements ViewBinding {
    private final MaterialCardView root;

    public final TextView title;

    private TitleCardBinding(MaterialCardView root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static TitleCardBinding bind(View view) {
        int id = R2.ViewIds.title;
        // No cast is needed because findChildViewById returns a generic type that is inferred from
        // the assignment.
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only when the title was found; a root that is not a MaterialCardView throws
        // ClassCastException here.
        return new TitleCardBinding((MaterialCardView) view, title);
    }
}
