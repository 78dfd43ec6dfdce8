package app.ui.card;

import app.bluetooth5.ConnectionEvent;

/**
 * Builds one card item from a source, with or without a connection event.
 */
public interface CardFactory<S, D extends CardItem> {
    D createItem(S s);

    D createItemWithOptions(S s, ConnectionEvent connectionEvent);
}
