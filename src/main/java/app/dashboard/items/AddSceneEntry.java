/*
 * Action-set row for the add-scene control. It wraps a default ActionSet from ActionSetViews, uses
 * the add_scene string resolved at construction as its label, and passes isPinned through as the
 * enabled flag.
 */
package app.dashboard.items;

import android.content.Context;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import compat.ContextColors;
import app.util2.ActionSetViews;
import app.util3.DataConsumer;

public class AddSceneEntry extends ActionSetEntry {
    private final String addSceneLabel;

    public AddSceneEntry(Context context, DataConsumer dataConsumer, boolean isPinned) {
        super(ActionSetViews.createDefaultActionSet(), dataConsumer, isPinned);
        addSceneLabel = context.getString(StringResources.add_scene);
    }

    @Override
    public String getLabel() {
        return addSceneLabel;
    }

    @Override
    public int getIconResource(Context context) {
        // Returns a color value resolved against the Context's theme rather than a resource id.
        return ContextColors.resolveColor(context, ColorResources.action_icon_black_daynight);
    }

    @Override
    public int getTitleResource() {
        return IconIds.add;
    }
}
