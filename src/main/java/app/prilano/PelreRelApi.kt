/*
 * Declares the suspending PelreRel calls: reading one or all check-ins, creating and updating
 * check-ins, changing a check-in's status with a PIN, validating a PIN, creating an alarm and
 * fetching the profile. It also extends ViewCallbacks, so every implementer must meet that
 * contract too.
 */
package app.prilano

import app.alarm.model.PelreRelCreateAlarmModel
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.CreatePelreRelAlarmResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse

interface PelreRelApi : ViewCallbacks {
	/**
	 * Each call must run inside a coroutine and returns a nullable response, so callers have to
	 * handle null.
	 */
	suspend fun getCheckIn(id: Int): GetPelreRelCheckInResponse?
	suspend fun checkIn(model: PelreRelCheckInRequestModel): GetPelreRelCheckInResponse?
	suspend fun validatePin(id: Int, pin: String): PelreRelResponse?
	suspend fun createAlarm(model: PelreRelCreateAlarmModel): CreatePelreRelAlarmResponse?
	suspend fun updateCheckInStatus(id: Int, status: Int, pin: String): GetPelreRelCheckInResponse?
	suspend fun getAllCheckIns(): GetAllPelreRelCheckInResponse?
	suspend fun getProfile(): GetPelreRelProfileResponse?
	suspend fun updateCheckIn(model: PelreRelCheckInRequestModel): GetPelreRelCheckInResponse?
}
