/*
 * Holds one reference to an escalated event, an id plus an on-demand flag, and turns it into the
 * JSON object that the batch action request puts in its refIds array.
 */
package feature.cynorel.request

import androidx.compose.runtime.internal.StabilityInferred

import org.json.JSONException
import org.json.JSONObject

import app.util4.Logger2

@StabilityInferred(parameters = 1)
data class EventRef(
    private val refId: Long,
    private val isOnDemand: Boolean,
) {

    /*
     * Build a JSONObject out of it
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject
                .put("refId", refId)
                .put("isOnDemand", isOnDemand)
        } catch (e: JSONException) {
            // On failure the error is only logged, and the object is returned with any keys
            // already set.
            Logger2.logDebugThrowable(e, "Exception occurred when building the JSON from RefType")
        }
        return jsonObject
    }

    override fun toString(): String = "RefType(refId=$refId, isOnDemand=$isOnDemand)"
}
