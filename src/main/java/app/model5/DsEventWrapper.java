/*
 * Wraps a single event list as the outer container of a batch.
 */
package app.model5;

public class DsEventWrapper {
    private DsEventList eventList;

    public DsEventList getEventList() {
        return this.eventList;
    }

    public void setEventList(DsEventList eventList) {
        this.eventList = eventList;
    }
}
