/*
 * parseRoom hands a single JSON object to RoomParser; parseRooms applies it to each object
 * JsonArrayMapper yields from the array and collects the results into a RoomsVariable.
 */
package app.variables

import app.crypto2.JsonArrayMapper
import org.json.JSONArray
import org.json.JSONObject

object RoomsVariableParser {

    fun parseRoom(jsonObject: JSONObject): Room2 {
        return RoomParser.parse(jsonObject)
    }

    fun parseRooms(jsonArray: JSONArray): RoomsVariable {
        return RoomsVariable(JsonArrayMapper.mapObjects(jsonArray) {
            parseRoom(it)
        }.toList())
    }
}
