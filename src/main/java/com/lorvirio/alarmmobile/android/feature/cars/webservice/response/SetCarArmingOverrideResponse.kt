/*
 * Moshi-parsed reply to a car arming override command that adds an integer arming state and a
 * device id to the shared command response fields.
 */
package com.lorvirio.alarmmobile.android.feature.cars.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import app.car.AlarmState
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SetCarArmingOverrideResponse(

    @Json(name = "ArmingState")
    val carArmingStateEnum: Int? = AlarmState.DISARMED.getValue(),

    @Json(name = "DeviceId")
    val deviceId: Int? = 0
) : BaseCommandResponse()
