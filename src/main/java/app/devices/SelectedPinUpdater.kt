/*
 * Updates a PIN credential on the server, calls selectPlace, then rewrites the selected_pin
 * dictionary variable.
 */
package app.devices

import app.variables.DeviceCategory
import app.variables.PinCodeVariable
import com.yandex.div.data.Variable
import org.json.JSONObject

internal suspend fun PairingController.updateSelectedPin(
        placeId: PlaceId,
        pinId: PinCredentialId,
        name: String,
        value: String?
    ) {
        val api = dalteTecHolder.api
        val pinCredential = api.updatePinCredential(placeId, pinId, name, value)
        selectPlace(placeId)
        val selectedPin = templateVariableBridge.readVariable(
            category = DeviceCategory.SelectedPin,
            type = PinCodeVariable::class
        )
        val selectedPinJson = JSONObject()
        // The id comes from the argument and the name from the server's response.
        selectedPinJson.put("id", pinId)
        selectedPinJson.put("name", pinCredential.name)
        // A null value falls back to the value read from the stored selected pin; if both are
        // null, the key is omitted.
        selectedPinJson.put("value", value ?: selectedPin?.value)
        templateVariableBridge.variableController.putOrUpdate(
            Variable.DictVariable("selected_pin", selectedPinJson)
        )
    }
