/*
 * Turns a DivKit variable whose value is a JSON object of per-action results into a
 * CheckedActionsResultVariable keyed by the same action keys. A null variable or a value that is
 * not a JSON object is logged and gives null. Otherwise each entry is parsed into an
 * ActionResultVariable or stored as null.
 */
package app.variables

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk_ui_extensions.models.variable.ActionVerificationError
import com.squareup.moshi.Moshi
import com.yandex.div.data.Variable
import com.yandex.div.internal.util.isEmpty
import org.json.JSONObject

object CheckedActionsParser {

    fun parseCheckedActions(variable: Variable?): CheckedActionsResultVariable? {
        if (variable == null) {
            NamiLog.e("${CheckedActionsResultVariable::class.java.name} no variable")
            return null
        }

        val allActionResults = (variable.value as? JSONObject) ?: run {
            NamiLog.e("${CheckedActionsResultVariable::class.java.name} value null")
            return null
        }

        val resultMap = HashMap<String, ActionResultVariable?>()


        for (key in allActionResults.keys()) {
            // Entries whose value isn't a JSON object are skipped, so their key is absent from the
            // map rather than mapped to null.
            val actionResult = allActionResults.get(key) as? JSONObject ?: continue

            val actionResultVariable = if (actionResult.has("success").not()) {
                // success param is a must
                null
            } else {
                // A missing or non-object error field becomes an empty object, which the check
                // below turns into a null error.
                val errorsParam = actionResult.optJSONObject("error") ?: JSONObject()
                ActionResultVariable(
                    success = actionResult.optBoolean("success"),
                    error = if (errorsParam.isEmpty()) {
                        null
                    } else {
                        // Moshi parses the error from the object's JSON text. A new builder and
                        // adapter are made for each entry.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(ActionVerificationError::class.java)
                        adapter.fromJson(errorsParam.toString())
                    }
                )
            }
            // Entries lacking success are still stored, with a null value, so callers can tell
            // them apart from absent keys.
            resultMap[key] = actionResultVariable
        }
        return CheckedActionsResultVariable(mapActionResult = resultMap)
    }
}
