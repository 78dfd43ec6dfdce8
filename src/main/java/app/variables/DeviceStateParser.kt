/*
 * Reads an on/off command for one device from a DivKit variable holding a JSON object with uid and
 * is_on, and produces a TurnOnOffVariable. Null variables and non-object values are logged and
 * give null. Objects without uid give null.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import com.yandex.div.data.Variable
import org.json.JSONObject

object DeviceStateParser {
    fun parseDeviceState(variable: Variable?): TurnOnOffVariable? {
        if (variable == null) {
            NamiLog.e("${TurnOnOffVariable::class.java.name} no variable")
            return null
        }

        val value = (variable.value as? JSONObject) ?: run {
            NamiLog.e("${TurnOnOffVariable::class.java.name} value null")
            return null
        }
        return value.takeIf { it.has("uid") }?.let { deviceDict ->
            val uid = deviceDict.optString("uid").toULong().toLong()
            // getBoolean throws if is_on is missing, even though uid was present.
            val newValueOn = deviceDict.getBoolean("is_on")

            return TurnOnOffVariable(
                uid,
                newValueOn,
            )
        }
    }
}
