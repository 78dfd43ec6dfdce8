/*
 * Maps each PelreRel operation to a request object by passing its arguments straight into that
 * request's constructor. It holds no state, so one instance can serve every call, and each method
 * returns a new request every time.
 */
package app.prilano

import app.alarm.model.PelreRelCreateAlarmModel
import app.welbenor.locations.CreateWelbenorAlarmRequest
import app.welbenor.locations.CreateCheckInRequest
import app.welbenor.locations.DeleteCheckInRequest
import app.welbenor.locations.GetAllCheckInsRequest
import app.welbenor.locations.GetCheckInRequest
import app.welbenor.locations.GetWelbenorProfileRequest
import app.welbenor.locations.UpdateCheckInRequest
import app.welbenor.locations.UpdateCheckInStatusRequest
import app.welbenor.locations.DeviceLocationsRequest
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel

class PelreRelRequestBuilder {
	fun alarmRequest(model: PelreRelCreateAlarmModel) = CreateWelbenorAlarmRequest(model)
	fun checkInRequest(model: PelreRelCheckInRequestModel) = CreateCheckInRequest(model)
	/**
	 * pinRequest builds a DeleteCheckInRequest and checkOutRequest builds an UpdateCheckInRequest,
	 * so these method names differ from the request types they return.
	 */
	fun pinRequest(id: Int, pin: String) = DeleteCheckInRequest(id, pin)
	fun allCheckInsRequest() = GetAllCheckInsRequest()
	fun checkInStatusRequest(id: Int) = GetCheckInRequest(id)
	fun profileRequest() = GetWelbenorProfileRequest()
	fun checkOutRequest(model: PelreRelCheckInRequestModel) = UpdateCheckInRequest(model)
	fun updateStatusRequest(id: Int, status: Int, pin: String) = UpdateCheckInStatusRequest(id, status, pin)
	fun deviceLocationRequest(latitude: Double, longitude: Double) = DeviceLocationsRequest(latitude, longitude)
}
