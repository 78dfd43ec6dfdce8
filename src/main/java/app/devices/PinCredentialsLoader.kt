/*
 * Fetches a place's PIN credentials, publishes them as the pin_credentials array variable, and
 * flags the place data as loaded the first time.
 */
package app.devices

import app.variables.PinCodeVariable
import com.yandex.div.data.Variable
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun PairingController.loadPinCredentials(placeId: PlaceId) {
        val api = dalteTecHolder.api
        val credentials = api.getPlacePinCredentials(placeId)
        // Values start as null, and org.json drops keys put with null, so entries carry only id
        // and name.
        val pinCodes = credentials.map { pinCredential ->
            PinCodeVariable(id = pinCredential.id, name = pinCredential.name, value = null)
        }
        val pinCodesJson = JSONArray()
        for (pinCode in pinCodes) {
            val pinCodeJson = JSONObject()
            pinCodeJson.put("id", pinCode.id)
            pinCodeJson.put("name", pinCode.name)
            pinCodeJson.put("value", pinCode.value)
            pinCodesJson.put(pinCodeJson)
        }
        templateVariableBridge.variableController.putOrUpdate(
            Variable.ArrayVariable("pin_credentials", pinCodesJson)
        )

        // Only a null flag becomes true; an existing false stays false.
        if (templateState.value.isLoadedPlaceData == null) {
            templateState.update {
                it.copy(isLoadedPlaceData = true)
            }
        }
    }
