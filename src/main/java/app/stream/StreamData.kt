/*
 * Holds measurements of one stream session and turns them into a JSONObject. Most fields are
 * mutable and default to empty strings, zero or false, so a record can be filled in step by step.
 * toJson reads every property at the moment it is called.
 */
package app.stream

import org.json.JSONObject

/**
 * macAddress and timingData cannot be reassigned, but entries can still be added to or removed
 * from timingData.
 */
data class StreamData(
    var startLocation: String = "",
    var endLocation: String = "",
    var feature: String = "",
    var startAction: String = "",
    var endAction: String = "",
    val macAddress: String = "",
    var modelName: String = "",
    var firmwareVersion: String = "",
    var timestamp: String = "",
    var loadDuration: Long = 0,
    var streamDuration: Long = 0,
    var viewMode: String = "",
    var switchedViewMode: Boolean = false,
    var used2WA: Boolean = false,
    var connectionType: String = "",
    var hasSwitchedConnectionType: Boolean = false,
    var protocolType: String = "",
    var isWebRTCFallback: Boolean = false,
    var errorType: String = "",
    var streamPreloadStrategy: Int = 0,
    val timingData: MutableMap<String, String> = mutableMapOf(),
    var webRTCSessionId: String = "",
    var webRTCGlobalId: String = ""
) {

    companion object {
        /**
         * A null argument returns an empty JSONObject because the run block is skipped. Otherwise
         * each of the 23 properties is written under a key matching its name, with one exception.
         */
        fun toJson(streamData: StreamData?): JSONObject {
            return JSONObject().apply {
                streamData?.run {
                    put("startLocation", startLocation)
                    put("endLocation", endLocation)
                    put("feature", feature)
                    put("startAction", startAction)
                    put("endAction", endAction)
                    put("macAddress", macAddress)
                    put("modelName", modelName)
                    put("firmwareVersion", firmwareVersion)
                    put("timestamp", timestamp)
                    // Long, Int and Boolean fields are stored as JSON numbers and booleans, not as
                    // strings.
                    put("loadDuration", loadDuration)
                    put("streamDuration", streamDuration)
                    put("viewMode", viewMode)
                    put("switchedViewMode", switchedViewMode)
                    put("used2WA", used2WA)
                    put("connectionType", connectionType)
                    // The JSON key drops the "has" prefix, so hasSwitchedConnectionType is written
                    // as switchedConnectionType.
                    put("switchedConnectionType", hasSwitchedConnectionType)
                    put("protocolType", protocolType)
                    put("isWebRTCFallback", isWebRTCFallback)
                    put("errorType", errorType)
                    put("streamPreloadStrategy", streamPreloadStrategy)
                    // timingData is copied with toMap and nested as its own JSON object, so later
                    // changes to the map do not change the returned JSON.
                    put("timingData", JSONObject(timingData.toMap()))
                    put("webRTCSessionId", webRTCSessionId)
                    put("webRTCGlobalId", webRTCGlobalId)
                }
            }
        }
    }
}
