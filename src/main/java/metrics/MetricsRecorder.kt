package metrics

import org.json.JSONArray
import org.json.JSONObject

/**
 * One use metric recorder
 *
 * Use singleton to utilize within the application as distribution is already controlled via the [Metrics]
 *
 * Implementation is providing a one time use development model
 */
class MetricsRecorder {
    /**
     * Keyed by event name; at most one record per name.
     */
    private val records = HashMap<String, MetricsRecordItem>()

    /**
     * Internal implementation to collect metrics that are completed
     *
     * Completed records are removed from [records]
     */
    private fun drainCompleted(): JSONArray {
        val metricsList = JSONArray()
        // An explicit iterator lets completed entries be removed during iteration without a
        // concurrent modification error.
        records.entries.iterator().apply {
            while (hasNext()) {
                val entry = next()
                if (entry.value.eventEnded) {
                    metricsList.put(entry.value.toJson(eventName = entry.key))
                    remove()
                }
            }
        }

        return metricsList
    }

    /**
     * Completed records whose names are contained in [allowedKeys]
     */
    fun filterCompleted(allowedKeys: Set<String>): Map<String, MetricsRecordItem> =
        records.filterKeys { allowedKeys.contains(it) }.filterValues { it.eventEnded }

    fun endEvent(eventName: String, lambda: JsonLambda) {
        // An end for an unknown name is dropped. Repeated ends append another lambda, and the last
        // endTime written wins.
        records[eventName]?.apply {
            events.add(lambda)
            eventEnded = true
        }
    }

    fun addEventParam(eventName: String, lambda: JsonLambda) {
        records[eventName]?.apply { eventParams.add(lambda) }
    }

    fun startEvent(eventName: String, lambda: JsonLambda) {
        // Restarting a name drops its earlier record, even completed data not yet sent.
        records[eventName] = MetricsRecordItem(
            mutableListOf(lambda),
            mutableListOf()
        )
    }

    fun flush(deviceInfoLambda: JsonLambda, metricsSenderCallback: MetricsSenderCallback) {
        // An empty recorder sends nothing. With only open records, an empty list is still sent.
        if (records.isEmpty()) return
        metricsSenderCallback.send(
            JSONObject().apply {
                put(
                    MOBILE_DEVICE_INFO,
                    JSONObject().also {
                        deviceInfoLambda.invoke(it)
                    }
                )
                // Open records stay for a later flush.
                put(METRICS_LIST, drainCompleted())
            }
        )
    }

    private companion object {
        private const val METRICS_LIST = "metricsList"
        private const val MOBILE_DEVICE_INFO = "mobileDeviceInfo"
    }
}
