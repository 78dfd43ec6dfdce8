/*
 * Turns a list of sources into a list of cards by calling the stored factory once per source, in
 * order. A null or empty list gives a new empty list, never null. With a non-null ConnectionEvent,
 * every card is built through createItemWithOptions instead of createItem. Both
 * createPresentableList overloads finally fall back to buildItems.
 */
package app.ui.card;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionKt;
import app.bluetooth5.ConnectionEvent;
import app.ui2.PollingTask;

public final class CardListBuilder<S, D extends CardItem, C extends CardFactory<S, D>> {
    private C creator;

    public CardListBuilder(C creator) {
        this.creator = creator;
    }

    /**
     * Null options make buildItemsWith call createItem for every source.
     */
    public ArrayList<D> buildItems(List<S> sources) {
        return buildItemsWith(sources, null);
    }

    /**
     * Gives the same result as buildItems.
     */
    public ArrayList<D> createPresentableList(List<S> sources) {
        return buildItems(sources);
    }

    /** The items made with the given params where the factory takes them (a PollingTask), else as buildItems makes them. */
    @SuppressWarnings("unchecked")
    public ArrayList<D> createPresentableList(List<S> sources, PresentableParams params) {
        // The unchecked cast assumes a PollingTask factory works over the same S and D.
        if (creator instanceof PollingTask) {
            return ((PollingTask<S, D>) creator).createPresentableList(sources, params);
        }
        return buildItems(sources);
    }

    public ArrayList<D> buildItemsWith(List<S> sources, ConnectionEvent options) {
        ArrayList<D> items = new ArrayList<>();

        // For example, null or an empty list skips the loop and returns the empty list made above.
        if (!CollectionKt.isNullOrEmpty(sources)) {
            for (S item : sources) {
                if (options == null) {
                    items.add(creator.createItem(item));
                } else {
                    items.add(creator.createItemWithOptions(item, options));
                }
            }
        }

        return items;
    }

    private CardListBuilder() {}
}
