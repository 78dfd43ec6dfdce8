package app.variables

import com.yandex.div.data.Variable
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

object VariableFactory {
    /** Builds the initial DivKit variable for the given variable class, or null for unknown classes. */
    fun createVariable(clazz: KClass<*>) : com.yandex.div.data.Variable? {
        // Matching uses exact class equality, so a subclass of a listed class gets no variable and
        // falls through to null.
        when {
            clazz == ConnectionEvent::class -> {
                // A ConnectionEvent maps to the "template_inputs" dictionary, not to a variable
                // named after the class.
                return com.yandex.div.data.Variable.DictVariable(
                    name = "template_inputs",
                    defaultValue = JSONObject().apply {
                        put("create_zone", JSONObject()) // сценарий создания зоны
                        put("create_room", JSONObject()) // сценарий создания комнаты
                        put("edit_pin", JSONObject()) // сценарий редактирования пинкода
                        put("update_room", JSONObject()) // сценарий обновления комнаты
                        put("relay", JSONObject()) // сценарий управления реле

                        put("update_siren_state", JSONObject()) // сценарий управления состоянием сирены
                        put("update_room", JSONObject()) // сценарий обновления комнаты

                        put("update_entry_exit_delays", JSONObject()) // сценарий обновления настроек задержек входа и выхода
                    }
                )
            }

            clazz == NavigationVariable::class ->
                return com.yandex.div.data.Variable.DictVariable(
                    name = "navigation",
                    defaultValue = JSONObject()
                )

            // Collection variables start as empty arrays, and dictionary variables as empty
            // objects.
            clazz == ZonesVariable::class ->
                return com.yandex.div.data.Variable.ArrayVariable(
                    name = "zones",
                    defaultValue = JSONArray()
                )

            clazz == RoomsVariable::class ->
                return com.yandex.div.data.Variable.ArrayVariable(
                    name = "rooms",
                    defaultValue = JSONArray()
                )

            clazz == WifiSensingLinksVariable::class ->
                return com.yandex.div.data.Variable.DictVariable(
                    name = "wifi_sensing_links",
                    defaultValue = JSONObject()
                )
        }

        // Any class not listed above yields null, which the caller must handle.
        return null
    }

}
