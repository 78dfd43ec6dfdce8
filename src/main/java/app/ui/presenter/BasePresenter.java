/*
 * An abstract DataConsumer that stores a view of type P, which subclasses update when they accept
 * items.
 */
package app.ui.presenter;

import app.ui.card.CardSpanItem;
import app.util3.DataConsumer;

public abstract class BasePresenter<P, T extends CardSpanItem> implements DataConsumer<T> {
    protected P view;

    public BasePresenter(P view) {
        this.view = view;
    }
}
