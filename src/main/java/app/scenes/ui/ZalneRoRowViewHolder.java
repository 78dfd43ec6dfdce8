/*
 * Scene row holder for the water valve buttons. It supplies the layout and inflated id that the
 * superclass constructor uses for its content stub, and it adds no fields of its own.
 */
package app.scenes.ui;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class ZalneRoRowViewHolder extends SceneRowViewHolder {

    public ZalneRoRowViewHolder(LinearLayout contentView, SceneActionButtonResources buttonResources) {
        super(contentView, buttonResources);
    }

    @Override
    protected int getInflatedId() {

        return ViewIds.water_valve_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {

        return LayoutIds.water_valve_buttons_layout;
    }

}
