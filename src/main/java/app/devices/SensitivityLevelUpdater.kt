/*
 * Sends a new sensitivity level for a place and publishes the first zone's level as
 * place_sensitivity.
 */
package app.devices

import com.yandex.div.data.Variable

internal suspend fun PairingController.updateSensitivityLevel(
        placeId: PlaceId,
        sensitivityLevel: Int
    ) {
        val api = dalteTecHolder.api
        val place = api.updateSensitivityLevel(placeId, sensitivityLevel)
        // Falls back to 7 when there is no zone or engine config.
        val level = place.zones.firstOrNull()?.engineConfig?.sensitivityLevel ?: 7
        templateVariableBridge.variableController.putOrUpdate(
            Variable.IntegerVariable("place_sensitivity", level.toLong())
        )
    }
