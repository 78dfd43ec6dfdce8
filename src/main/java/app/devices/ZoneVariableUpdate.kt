/*
 * Publishes every zone as the "zones" array and the chosen zone as the "selected_zone" dictionary.
 */
package app.devices

import app.variables.Zone2
import app.variables.ZonesVariable
import com.yandex.div.data.Variable
import org.json.JSONArray

internal class ZoneVariableUpdate(
    val viewModel: PairingController,
    val zones: ZonesVariable,
    val selectedZone: Zone2,
) {

    fun run() {
        val store = viewModel.templateVariableBridge
        val controller = store.controller

        val jsonArray = JSONArray()
        // Each zone is converted to JSON in list order, so the array keeps the same order as
        // zones.zones.
        zones.zones.forEach { jsonArray.put(it.toJson()) }

        controller.putOrUpdate(Variable.ArrayVariable("zones", jsonArray))

        viewModel.templateVariableBridge.controller.putOrUpdate(Variable.DictVariable("selected_zone", selectedZone.toJson()))
    }
}
