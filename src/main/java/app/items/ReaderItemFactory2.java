/*
 * PollingTask whose createItem wraps a ReaderItem in a ReaderDashboardItem, using the contract's
 * customer id and repository and the params passed to that call, not those given at construction.
 */
package app.items;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;

import app.core2.AlarmAppContract;
import app.dashboard.items.ReaderDashboardItem;
import app.ui.card.PresentableParams;
import app.ui2.PollingTask;

public class ReaderItemFactory2 extends PollingTask<ReaderItem, ReaderDashboardItem> {

    public ReaderItemFactory2(AlarmAppContract contract, PresentableParams ps) {
        super(contract, ps);
    }

    @Override
    public ReaderDashboardItem createItem(ReaderItem readerItem, PresentableParams ps) {
        return new ReaderDashboardItem(contract.getCustomerId(), contract.getRepository(), readerItem, ps);
    }
}
