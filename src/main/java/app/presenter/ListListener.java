package app.presenter;

import app.model.ListItem;

/**
 * Adds gallery loading to the peek and camera-list calls of IntSender.
 */
public interface ListListener extends IntSender {
    void sendListItem(int arg1, ListItem arg2);
}
