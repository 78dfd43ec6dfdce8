/*
 * Scene row holder for locks. Its stub inflates locks_buttons_layout, and the inflated root takes
 * the id of the same name. It adds no fields, so its button views come only from the superclass
 * arrays.
 */
package app.scenes.ui;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class LocksRowViewHolder extends SceneRowViewHolder {

    public LocksRowViewHolder(LinearLayout contentView, SceneActionButtonResources buttonResources) {
        super(contentView, buttonResources);
    }

    @Override
    protected int getInflatedId() {

        return ViewIds.locks_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {

        return LayoutIds.locks_buttons_layout;
    }

}
