package metrics

import org.json.JSONObject

/**
 * Lambda which action is responsible for adding property to [JSONObject]
 *
 * The [MetricsRecordItem] will create an empty [JSONObject] and then pass it to each [JsonLambda]
 * fun interfaces in the order they were added
 */
fun interface JsonLambda {
    /**
     * Writes into the passed object in place; nothing is returned.
     */
    operator fun invoke(json: JSONObject)
}
