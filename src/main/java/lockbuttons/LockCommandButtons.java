package lockbuttons;

import android.content.Context;

import java.util.ArrayList;

import app.cache2.BoundedCache;
import app.events.model.ButtonItem;
import app.listener.Provider2;
import app.ui.controls.CommandButtonsAdapter;
import app.util2.ArmingButtonResource;

import com.lorvirio.alarmmobile.android.feature.locks.util.LockButtonResourcesCollection;
import com.lorvirio.alarmmobile.android.view.CommandButtonsView;

/**
 * The locks' command buttons: unlock (0), unlatch (1) and lock (2), styled by
 * LockButtonResourcesCollection. A lock's state enables them as the base adapter maps it: a locked
 * lock (2) offers unlock and unlatch, an unlocked one (3) lock, an unknown state all three.
 */
public class LockCommandButtons extends CommandButtonsAdapter {

    public LockCommandButtons(Context context, CommandButtonsView commandButtonsView, Provider2<ButtonItem> listener, boolean enabled) {
        super(context, commandButtonsView, listener, enabled);
    }

    @Override
    protected int[] getControlIds() {
        return new int[] {0, 1, 2};
    }

    /**
     * The collection holds CommandControlResTuples, which are ArmingButtonResources; the adapter
     * only reads them.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected BoundedCache<ArmingButtonResource> createHelper(Context context) {
        return (BoundedCache) new LockButtonResourcesCollection(context);
    }

    /**
     * Enables the buttons for the selected locks' common state while commands can be sent. Which
     * locks support unlatching is not read here: no file shows the lock item's flag for it.
     */
    public void updateButtons(int state, boolean commandsEnabled, ArrayList<Integer> lockIds) {
        updateCommand(state, commandsEnabled);
    }
}
