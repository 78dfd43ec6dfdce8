/*
 * Mutable holder of start and end times, both starting at -1, plus an event list.
 */
package app.family

import app.models.FeelingEvent

public class TalsaRenState() {
    public final var startTime: Long = -1L
    public final var endTime: Long = -1L
    public final val items: ArrayList<FeelingEvent> = ArrayList()
}
