/*
 * Scene row holder for access control doors. It supplies the layout and the inflated id that the
 * SceneRowViewHolder constructor uses to fill its content stub, and it adds no views of its own.
 * Both hooks run during the superclass constructor.
 */
package app.scenes.ui;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class AccessControlDoorsRow extends SceneRowViewHolder {

    public AccessControlDoorsRow(LinearLayout contentView, SceneActionButtonResources buttonResources) {
        super(contentView, buttonResources);
    }

    @Override
    protected int getInflatedId() {
        return ViewIds.access_control_door_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {
        return LayoutIds.scenes_edit_access_control_doors_layout;
    }
}
