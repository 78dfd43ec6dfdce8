/*
 * Turns a div Variable whose value is a JSON object into a PinCodeVariable, returning null when
 * there is no variable, no JSON object or no id.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import com.yandex.div.data.Variable
import org.json.JSONObject

internal object PinCodeVariableMapper {
    fun parse(variableItem: Variable?): PinCodeVariable? {
        if (variableItem == null) {
            NamiLog.e("${PinCodeVariable::class.java.name} no variable")
            return null
        }
        // A null value or one of any other type logs and returns null.
        val value = variableItem.value as? JSONObject ?: run {
            NamiLog.e("${PinCodeVariable::class.java.name} value null")
            return null
        }

        // A missing id returns null without logging anything.
        if (!value.has("id")) {
            return null
        }

        // optString gives an empty string, not null, for an absent name or value.
        return PinCodeVariable(
            id = value.optInt("id"),
            name = value.optString("name"),
            value = value.optString("value")
        )
    }
}
