/*
 * Binds a LinearLayout item layout to its divider, glyph and highlight views, looking each one up
 * once by R2 id in that order. bind stops at the first id with no matching child and throws a
 * NullPointerException naming it, so a returned binding has all three views set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class MenuItemBinding2 implements ViewBinding {
    private final LinearLayout root;

    /**
     * Typed as a plain View, as is menuItemHighlight, so only View methods are available on them
     * without a cast.
     */
    public final View menuItemDivider;

    public final ImageView menuItemGlyph;

    public final View menuItemHighlight;

    private MenuItemBinding2(LinearLayout root, View menuItemDivider, ImageView menuItemGlyph,
            View menuItemHighlight) {
        this.root = root;
        this.menuItemDivider = menuItemDivider;
        this.menuItemGlyph = menuItemGlyph;
        this.menuItemHighlight = menuItemHighlight;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MenuItemBinding2 bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        missingId: {
            id = R2.ViewIds.menu_item_divider;
            View menuItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (menuItemDivider == null) {
                break missingId;
            }

            id = R2.ViewIds.menu_item_glyph;
            ImageView menuItemGlyph = ViewBindings.findChildViewById(rootView, id);
            if (menuItemGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.menu_item_highlight;
            View menuItemHighlight = ViewBindings.findChildViewById(rootView, id);
            if (menuItemHighlight == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all three lookups succeed, so a root of
            // another type fails with ClassCastException rather than with the missing-view
            // message.
            return new MenuItemBinding2((LinearLayout) rootView, menuItemDivider, menuItemGlyph,
                    menuItemHighlight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
