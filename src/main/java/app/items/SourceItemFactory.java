/*
 * PollingTask whose createItem builds a ThermostatSummaryItem from a Shade, using the contract's
 * customer id, repository and context plus the given params; FactoryRegistry caches it with zone
 * resources.
 */
package app.items;

import app.core2.AlarmAppContract;
import app.dashboard.items.ThermostatSummaryItem;
import app.shades.Shade;
import app.ui.card.PresentableParams;
import app.ui2.PollingTask;

public class SourceItemFactory extends PollingTask<Shade, ThermostatSummaryItem> {

    public SourceItemFactory(AlarmAppContract contract, PresentableParams ps) {
        super(contract, ps);
    }

    @Override
    public ThermostatSummaryItem createItem(Shade item, PresentableParams ps) {
        return new ThermostatSummaryItem(contract.getCustomerId(), contract.getRepository(),
                item, contract.getContext(), ps);
    }
}
