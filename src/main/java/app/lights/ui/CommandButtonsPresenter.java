/*
 * Configures the shared command-buttons adapter with two control ids, a cache of arming button
 * resources built from the context, and a mapping from command ids to command types.
 */
package app.lights.ui;

import android.content.Context;

import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

import app.cache2.BoundedCache;
import app.events.model.ButtonItem;
import app.solraria.ArmingButtonResourceCache;
import app.listener.Provider2;
import app.ui.controls.CommandButtonsAdapter;
import app.util2.ArmingButtonResource;

public class CommandButtonsPresenter extends CommandButtonsAdapter {
    public CommandButtonsPresenter(Context context, CommandButtonsView commandButtonsView, Provider2<ButtonItem> buttonItem) {
        super(context, commandButtonsView, buttonItem);
    }

    @Override
    protected int[] getControlIds() {
        return new int[]{1, 0};
    }

    @Override
    protected BoundedCache<ArmingButtonResource> createHelper(Context context) {
        return new ArmingButtonResourceCache(context);
    }

    @Override
    protected int getCommandType(int commandId) {
        // Ids 0, 2 and 3 map to 4, 0 and 2; id 1 and any other id map to -1.
        switch (commandId) {
            case 0:
                return 4;
            case 1:
                return -1;
            case 2:
                return 0;
            case 3:
                return 2;
            default:
                return -1;
        }
    }
}
