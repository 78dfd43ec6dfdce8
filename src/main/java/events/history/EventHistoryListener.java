/*
 * Callback receiving one event history item together with a company id.
 */
package events.history;

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;

public interface EventHistoryListener
{
    void onHistoryItem(EventHistoryItem eventHistoryItem, long companyId);
}
