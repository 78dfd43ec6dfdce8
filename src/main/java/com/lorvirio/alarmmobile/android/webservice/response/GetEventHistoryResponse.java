/*
 * Wraps a list of EventHistoryItem entries from a response, with value equality based on that list
 * alone.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class GetEventHistoryResponse extends BaseMwsResponse {
    private ArrayList<EventHistoryItem> events;

    public ArrayList<EventHistoryItem> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<EventHistoryItem> events) {
        this.events = events;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetEventHistoryResponse that = (GetEventHistoryResponse) o;

        // Two responses with null events are equal, and a null list never equals a non-null one;
        // hashCode gives 0 for null to match.
        return events != null ? events.equals(that.events) : that.events == null;
    }

    @Override
    public int hashCode() {
        return events != null ? events.hashCode() : 0;
    }
}
