/*
 * Reads a room-creation request from a DivKit variable holding a JSON object with a name and an
 * optional icon_id. A null variable or non-object value is logged and gives null. An object
 * without name gives null without logging.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import com.yandex.div.data.Variable
import org.json.JSONObject

object CreateRoomParser {
    fun parseCreateRoom(variable: Variable?): CreateRoomVariable? {
        if (variable == null) {
            NamiLog.e("${CreateRoomVariable::class.java.name} no variable")
            return null
        }

        val value = (variable.value as? JSONObject) ?: run {
            NamiLog.e("${CreateRoomVariable::class.java.name} value null")
            return null
        }

        return value.takeIf { it.has("name") }?.let { roomDict ->
            val newName = roomDict.getString("name")
            // optInt gives 0 when icon_id is absent or can't be read as a number.
            val iconId = roomDict.optInt("icon_id")
            return CreateRoomVariable(
                name = newName,
                iconID = iconId,
            )
        }
    }
}
