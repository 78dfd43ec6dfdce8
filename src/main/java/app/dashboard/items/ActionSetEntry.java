/*
 * Base for action-set rows that carry a label. It holds an ActionSet, a DataConsumer and an
 * enabled flag, all given at construction, and leaves the icon and title resource choice to
 * subclasses such as AddSceneEntry.
 */
package app.dashboard.items;

import android.content.Context;

import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;

import app.ui.card.TitledItem;
import app.util3.DataConsumer;

public abstract class ActionSetEntry implements TitledItem {
    /**
     * Package-private, so classes in this package can change it without a setter.
     */
    boolean isEnabled;
    protected ActionSet actionSet;
    private final DataConsumer sceneController;

    public ActionSetEntry(ActionSet actionSet, DataConsumer dataConsumer, boolean enabled) {
        this.actionSet = actionSet;
        this.sceneController = dataConsumer;
        this.isEnabled = enabled;
    }

    public ActionSet getActionSet() {
        return this.actionSet;
    }

    public abstract int getIconResource(Context context);

    public DataConsumer getDataConsumer() {
        return this.sceneController;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public abstract int getTitleResource();
}
