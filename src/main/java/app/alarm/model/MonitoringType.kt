/*
 * Maps monitoring type ids to entries; unknown ids such as 3 resolve to NOT_SET, whose id is 0.
 */
package app.alarm.model

enum class MonitoringType(val id: Int) {
    NOT_SET(0),
    WELBENOR(1),
    MONITORING_STATION(2);

    companion object {
        fun fromId(id: Int): MonitoringType =
            entries.find { it.id == id } ?: NOT_SET
    }
}
