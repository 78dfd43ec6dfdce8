/*
 * Numbered batch of events for one session, keeping its own copy of the event list.
 */
package app.model5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DsEventList {
    private Integer sequence = 0;
    private String sessionId;
    private List<DsEvent> events = null;

    public List<DsEvent> getEvents() {
        // Returns a read-only view of the stored copy, or null when no list was set; callers
        // cannot add or remove events through it.
        return this.events == null ? null : Collections.unmodifiableList(this.events);
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEvents(List<DsEvent> events) {
        if (events == null) {
            this.events = null;
        } else {
            this.events = new ArrayList<>(events);
        }
    }
}
