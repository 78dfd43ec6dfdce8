package app.presenter;

import app.model.ListItem;

/**
 * Same arguments as SpanListener and ListListener, but the implementation sends uploads.
 */
public interface SpanListListener extends IntSender {
    void sendSpan(int arg1, long arg2);

    void sendListItem(int arg3, ListItem arg4);
}
