package app.lock;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;

import app.core2.AlarmAppContract;
import app.ui.card.PresentableParams;
import app.dashboard.items.LockDashboardItem;
import app.ui2.PollingTask;

public class LockItemFactory extends PollingTask<LockItem, LockDashboardItem> {

    public LockItemFactory(AlarmAppContract repository, PresentableParams presentable) {
        super(repository, presentable);
    }

    /**
     * Builds one dashboard item per lock item. The application and repository come from
     * the contract, not from the params passed in.
     */
    @Override
    public LockDashboardItem createItem(LockItem lockItem, PresentableParams presentable) {

        return new LockDashboardItem(contract.getCustomerId(), contract.getRepository(), lockItem, presentable);
    }
}
