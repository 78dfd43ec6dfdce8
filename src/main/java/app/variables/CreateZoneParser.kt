/*
 * Reads a zone-creation request, a JSON object with a name, from a DivKit variable. A null
 * variable or non-object value is logged and gives null. An object lacking name gives null without
 * any log.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import com.yandex.div.data.Variable
import org.json.JSONObject

object CreateZoneParser {

    fun parseCreateZone(variable: Variable?): CreateZoneVariable? {
        if (variable == null) {
            NamiLog.e("${CreateZoneVariable::class.java.name} no variable")
            return null
        }

        val value = (variable.value as? JSONObject) ?: run {
            NamiLog.e("${CreateZoneVariable::class.java.name} value null")
            return null
        }

        return value.takeIf { it.has("name") }?.let { zoneDict ->
            val newName = zoneDict.getString("name")

            return CreateZoneVariable(
                name = newName
            )

        }
    }
}
