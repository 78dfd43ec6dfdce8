/*
 * Adds to IntSender a call that sends an int position with an EventHistoryFilter.
 */
package app.presenter;

import eventfilter.EventHistoryFilter;

public interface ListListener extends IntSender {
    void sendListItem(int arg1, EventHistoryFilter arg2);
}
