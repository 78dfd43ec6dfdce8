/*
 * Adds to IntSender one call taking an int and a long, and one taking an int with a filter.
 */
package app.presenter;

import eventfilter.EventHistoryFilter;

public interface SpanListListener extends IntSender {
    void sendSpan(int arg1, long arg2);

    void sendListItem(int arg3, EventHistoryFilter arg4);
}
