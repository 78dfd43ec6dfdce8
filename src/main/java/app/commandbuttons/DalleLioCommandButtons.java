/*
 * Adapts the shared command-button adapter with a fixed pair of control ids and one command type
 * for every position. The constructor passes all its arguments straight to the adapter.
 */
package app.commandbuttons;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import app.cache2.BoundedCache;
import app.events.model.ButtonItem;
import app.solraria.LightGroupButtonResources;
import app.listener.Provider2;
import app.ui.controls.CommandButtonsAdapter;
import app.util2.ArmingButtonResource;

public class DalleLioCommandButtons extends CommandButtonsAdapter {

    public DalleLioCommandButtons(Context context, CommandButtonsView commandButtonsView,
        Provider2<ButtonItem> provider, boolean noGrey) {
        super(context, commandButtonsView, provider, noGrey);
    }

    @Override
    protected int[] getControlIds() {
        return new int[] {0, 1};
    }

    @Override
    protected BoundedCache<ArmingButtonResource> createHelper(Context context) {
        LightGroupButtonResources.getLightGroupButtonResource(context);
        return null;
    }

    @Override
    protected int getCommandType(int position) {
        return 4;
    }
}
