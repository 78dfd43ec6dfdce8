/*
 * PollingTask that turns a LightGroupItem into a LightGroupDashboardItem, passing the inherited
 * contract's customer id and repository along with the item and the PresentableParams given to
 * createItem.
 */
package app.items;

import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;

import app.core2.AlarmAppContract;
import app.dashboard.items.LightGroupDashboardItem;
import app.ui.card.PresentableParams;
import app.ui2.PollingTask;

public class LightGroupFactory extends PollingTask<LightGroupItem, LightGroupDashboardItem> {

    public LightGroupFactory(AlarmAppContract contract, PresentableParams ps) {
        super(contract, ps);
    }

    @Override
    public LightGroupDashboardItem createItem(LightGroupItem item, PresentableParams ps) {
        return new LightGroupDashboardItem(contract.getCustomerId(), contract.getRepository(), item, ps);
    }
}
