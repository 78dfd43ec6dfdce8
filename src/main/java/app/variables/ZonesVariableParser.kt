/*
 * parseZone hands a single JSON object to ZoneParser; parseZones applies it to each object
 * JsonArrayMapper yields from the array and collects the results into a ZonesVariable.
 */
package app.variables

import app.crypto2.JsonArrayMapper
import org.json.JSONArray
import org.json.JSONObject

object ZonesVariableParser {

    fun parseZone(jsonObject: JSONObject): Zone2 {
        return ZoneParser.parse(jsonObject)
    }

    fun parseZones(jsonArray: JSONArray): ZonesVariable {
        return ZonesVariable(JsonArrayMapper.mapObjects(jsonArray) {
            parseZone(it)
        }.toList())
    }

}
