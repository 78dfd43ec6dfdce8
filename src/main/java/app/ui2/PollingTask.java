package app.ui2;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth5.ConnectionEvent;
import app.core2.AlarmAppContract;
import app.ui.card.CardFactory;
import app.ui.card.CardItem;
import app.ui.card.PresentableParams;

/**
 * Builds the dashboard item of each polled source, with the app and the presentation params
 * that it was made with.
 */
public abstract class PollingTask<S, D extends CardItem> implements CardFactory<S, D> {
    protected final AlarmAppContract contract;
    protected final PresentableParams params;

    public PollingTask(AlarmAppContract contract, PresentableParams params) {
        this.contract = contract;
        this.params = params;
    }

    public AlarmAppContract getAlarmApplication() {
        return contract;
    }

    public abstract D createItem(S item, PresentableParams params);

    /** One item per source, in order, all made with the given params. */
    public ArrayList<D> createPresentableList(List<S> items, PresentableParams params) {
        ArrayList<D> list = new ArrayList<>();
        for (S item : items) {
            list.add(createItem(item, params));
        }
        return list;
    }

    @Override
    public D createItem(S item) {
        return createItem(item, params);
    }

    @Override
    public D createItemWithOptions(S item, ConnectionEvent connectionEvent) {
        return createItem(item, params);
    }
}
