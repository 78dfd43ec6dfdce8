/*
 * Updates a place's entry and exit delays on the server and mirrors them into template variables.
 */
package app.devices

import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest
import com.yandex.div.data.Variable

internal suspend fun PairingController.updatePlaceDelays(
        placeId: Int,
        entryDelay: Int,
        exitDelay: Int
    ) {
        val api = dalteTecHolder.api
        val place = api.updatePlace(
            placeId = placeId,
            body = UpdatePlaceRequest(
                entryDelay = entryDelay,
                exitDelay = exitDelay
            )
        )
        // Stores the delays returned by the server, not the arguments, widened from Int to Long
        // for IntegerVariable.
        templateVariableBridge.variableController.putOrUpdate(
            Variable.IntegerVariable("entry_delay_time", place.entryDelay.toLong())
        )
        templateVariableBridge.variableController.putOrUpdate(
            Variable.IntegerVariable("exit_delay_time", place.exitDelay.toLong())
        )
    }
