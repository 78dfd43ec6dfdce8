/*
 * Adapts an ActionSet for the dashboard by handing it, a DataConsumer and an expanded flag to
 * ActionSetEntry, then answering three lookups: the set's name as label, a colour int from
 * ActionSetColors as the icon value, and an icon id mapped from the set's alias as the title
 * value.
 */
package app.dashboard.items;

import android.content.Context;

import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;

import app.actioncolor.ActionSetColors;
import app.util2.SceneIconMapper;
import app.util3.DataConsumer;

public class ActionSetDashboardItem extends ActionSetEntry {

    public ActionSetDashboardItem(ActionSet actionSet, DataConsumer controller, boolean expanded) {
        super(actionSet, controller, expanded);
    }

    @Override
    public String getLabel() {
        return actionSet.getName();
    }

    @Override
    public int getIconResource(Context context) {
        return ActionSetColors.getColorInt(actionSet, context);
    }

    @Override
    public int getTitleResource() {
        return SceneIconMapper.getIconResourceId(actionSet.getAlias());
    }

}
