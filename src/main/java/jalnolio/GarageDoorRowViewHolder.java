/*
 * Gives the base scene row the ids it inflates for a garage door's button set; the base class does
 * all the binding.
 */
package jalnolio;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.scenes.ui.SceneRowViewHolder;

/**
 * A scene editor row for a garage door: its open and close buttons.
 */
public class GarageDoorRowViewHolder extends SceneRowViewHolder {

    public GarageDoorRowViewHolder(LinearLayout contentView, SceneActionButtonResources buttonResources) {
        // The content view and button resources go to the base class unchanged.
        super(contentView, buttonResources);
    }

    @Override
    protected int getInflatedId() {
        // This id and the layout resource below share the name garage_doors_buttons_layout, in
        // ViewIds and LayoutIds respectively.
        return ViewIds.garage_doors_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {
        return LayoutIds.garage_doors_buttons_layout;
    }
}
