/*
 * Reads a device toggle request (uid, is_on, duration) from a DivKit JSON variable into a
 * SirenVariable. Null variables and non-object values are logged and give null. Objects without
 * uid give null.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import com.yandex.div.data.Variable
import org.json.JSONObject

object DeviceToggleParser {
    fun parseToggle(variable: Variable?): SirenVariable? {
        if (variable == null) {
            NamiLog.e("${SirenVariable::class.java.name} no variable")
            return null
        }
        val value = (variable.value as? JSONObject) ?: run {
            NamiLog.e("${SirenVariable::class.java.name} value null")
            return null
        }

        return value.takeIf { it.has("uid") }?.let { deviceDict ->
            val uid = deviceDict.optString("uid").toULong().toLong()
            val newValueOn = deviceDict.optBoolean("is_on")
            // A missing is_on defaults to false here, and a missing duration defaults to 3.
            return SirenVariable(
                uid,
                newValueOn,
                deviceDict.optLong("duration", 3),
            )
        }
    }
}
