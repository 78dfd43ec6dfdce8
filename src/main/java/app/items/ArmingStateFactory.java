/*
 * PollingTask that builds an ArmingDashboardItem from an ArmingStateItem. It fixes an arming mode
 * at construction and passes that mode into each item it creates, together with clickability,
 * greeting and resources taken from the params given to createItem.
 */
package app.items;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;

import app.core2.AlarmAppContract;
import app.dashboard.items.ArmingDashboardItem;
import app.ui.card.PresentableParams;
import app.ui2.PollingTask;

public class ArmingStateFactory extends PollingTask<ArmingStateItem, ArmingDashboardItem> {

    private final int mode;

    public ArmingStateFactory(AlarmAppContract contract, PresentableParams ps, int mode) {
        super(contract, ps);
        this.mode = mode;
    }

    /**
     * True when the given mode is not the stored one; FactoryRegistry.getArmingFactory then
     * replaces its cached factory with one for the new mode.
     */
    public boolean differsFrom(int mode) {
        return this.mode != mode;
    }

    @Override
    public ArmingDashboardItem createItem(ArmingStateItem item, PresentableParams ps) {
        return new ArmingDashboardItem(contract.getCustomerId(), ps.isClickable(), contract.getRepository(),
                item, ps.getGreeting(), ps.getResources(), mode, contract.getContext());
    }
}
