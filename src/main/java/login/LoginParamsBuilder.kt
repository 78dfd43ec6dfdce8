/*
 * Returns a JsonLambda that writes four login settings into a given JSONObject under fixed keys.
 * Nothing is written until the lambda runs.
 */
package login

import metrics.JsonLambda
import org.json.JSONObject

fun buildRequest(
    includeDashboard: Boolean,
    incrementalEnabled: Boolean,
    loginStrategy: String,
    networkType: String,
): JsonLambda {
    // JSONObject.put replaces any value already present under these keys.
    return JsonLambda { json: JSONObject ->
        json.put("includeDashboard", includeDashboard)
        json.put("incrementalEnabled", incrementalEnabled)
        json.put("loginStrategy", loginStrategy)
        json.put("networkType", networkType)
    }
}
