/*
 * Binds system_menu_item, a ConstraintLayout whose glyph image and title text are found by id and
 * whose root also serves as container. inflate builds the row, optionally adds it to parent and
 * calls bind, which throws naming the first missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 * It is used to bind {@code system_menu_item.xml} layout.
 */
public final class SystemMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is not looked up by id; bind assigns the root here, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView menuItemGlyph;

    @NonNull
    public final TextView menuItemTitle;

    /**
     * container comes last in this signature but is assigned first, and bind passes the same
     * object for both it and rootView.
     */
    private SystemMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuItemGlyph, @NonNull TextView menuItemTitle, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.menuItemGlyph = menuItemGlyph;
        this.menuItemTitle = menuItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SystemMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.menu_item_glyph;
            ImageView menuItemGlyph = ViewBindings.findChildViewById(rootView, id);
            if (menuItemGlyph == null) {
                break missingId;
            }

            id = ViewIds.menu_item_title;
            TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuItemTitle == null) {
                break missingId;
            }

            // This cast runs after both lookups, so a wrong root type surfaces only when the glyph
            // and title exist.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new SystemMenuItemBinding((ConstraintLayout) rootView, menuItemGlyph,
                    menuItemTitle, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SystemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the ConstraintLayout itself, which is what bind expects; a
        // null parent works only when attachToParent is false.
        View root = inflater.inflate(LayoutIds.system_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
