/*
 * PollingTask that builds a LightDashboardItem from a LightItem; besides customer id, repository
 * and the item, it also passes the contract's context and the params supplied to createItem.
 */
package app.items;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;

import app.core2.AlarmAppContract;
import app.dashboard.items.LightDashboardItem;
import app.ui.card.PresentableParams;
import app.ui2.PollingTask;

public class LightItemFactory2 extends PollingTask<LightItem, LightDashboardItem> {

    public LightItemFactory2(AlarmAppContract contract, PresentableParams ps) {
        super(contract, ps);
    }

    @Override
    public LightDashboardItem createItem(LightItem item, PresentableParams ps) {
        return new LightDashboardItem(contract.getCustomerId(), contract.getRepository(), item,
                contract.getContext(), ps);
    }
}
