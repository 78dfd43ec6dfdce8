package app.sensor

/**
 * Something that polls devices for their state: the ids it is polling now.
 */
interface SensorStateContract {
    fun getPollingIds(): Set<Int>

    fun hasPollingIds(): Boolean

    fun isPolling(id: Int): Boolean
}
