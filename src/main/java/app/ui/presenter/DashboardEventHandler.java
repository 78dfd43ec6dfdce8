/*
 * Reacts to any PlaceholderItem by telling the dashboard view to show its empty state; the item's
 * contents are not read.
 */
package app.ui.presenter;

import app.dashboard.items.PlaceholderItem;
import app.util3.DataConsumer;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtDashboardView;

public class DashboardEventHandler implements DataConsumer<PlaceholderItem> {

    private final AdtDashboardView view;

    public DashboardEventHandler(AdtDashboardView view) {
        this.view = view;
    }

    @Override
    public void accept(PlaceholderItem input) {
        view.showNoItems();
    }

}
