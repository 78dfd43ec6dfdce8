package metrics

import org.json.JSONObject

/**
 * Metric data class that is used by the [MetricsRecorder]
 *
 * Holds all directly associated with the metric part of the equation
 */
data class MetricsRecordItem(
    val events: MutableList<JsonLambda>,
    val eventParams: MutableList<JsonLambda>,
    var eventEnded: Boolean = false
) {
    private fun computeElapsedTime(jsonObject: JSONObject): Long {
        // Removed so raw times don't appear in the output; a missing or non-Long value counts as
        // 0.
        val startTime = jsonObject.remove(START_TIME) as? Long
        val endTime = jsonObject.remove(END_TIME) as? Long
        // Example: start 1000, end 1500 gives 500; with no end it gives -1000.
        return (endTime ?: 0) - (startTime ?: 0)
    }

    /**
     * Used by the [MetricsRecorder] to create a [JSONObject] for the metric
     *
     */
    fun toJson(eventName: String): JSONObject {
        val metricsRecord = JSONObject()
        metricsRecord.put(METRIC_NAME, eventName)
        // Runs in insertion order: start lambda first, end lambdas after.
        events.apply { forEach { jsonLambda -> jsonLambda.invoke(metricsRecord) } }
        metricsRecord.put("elapsedTime", computeElapsedTime(metricsRecord))
        // Params go into a separate object, stored as a string rather than nested.
        val embeddedJson = JSONObject().apply {
            eventParams.forEach { jsonEventExtra -> jsonEventExtra.invoke(this) }
        }
        metricsRecord.put(
            EMBEDDED_JSON,
            embeddedJson.toString()
        )
        return metricsRecord
    }

    private companion object {
        private const val EMBEDDED_JSON = "embeddedJson"
        private const val METRIC_NAME = "metricName"
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"
    }
}
