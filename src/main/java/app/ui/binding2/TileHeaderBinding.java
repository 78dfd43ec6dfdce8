/*
 * Binds an already-inflated tile header: a ConstraintLayout root with a navigation arrow and a
 * title text view. There is no inflate method, so callers must obtain the view elsewhere and pass
 * it to bind, which throws if either child is missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.ViewIds;

/** View binding for a tile header with a title and a navigation arrow. */
public final class TileHeaderBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final RtlImageView navigationArrow;

    public final AlarmTextView title;

    private TileHeaderBinding(ConstraintLayout root, RtlImageView navigationArrow,
            AlarmTextView title) {
        this.root = root;
        this.navigationArrow = navigationArrow;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The arrow is looked up before the title. If the arrow is missing, id still holds the arrow's
     * ID and the title is never searched.
     */
    public static TileHeaderBinding bind(View view) {
        int id;
        id = ViewIds.tile_header_navigation_arrow;
        RtlImageView navigationArrow = ViewBindings.findChildViewById(view, id);
        if (navigationArrow != null) {
            id = ViewIds.tile_header_title;
            AlarmTextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new TileHeaderBinding((ConstraintLayout) view, navigationArrow, title);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
