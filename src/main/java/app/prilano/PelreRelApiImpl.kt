/*
 * Implements PelreRelApi by having PelreRelRequestBuilder turn each call's arguments into a
 * request object, then sending it with SuspendingRequestExecutor.sendTeldeZoRequest and returning
 * that nullable result unchanged. The executor is also handed to BaseController, so the base class
 * and this class send through one instance. canHandle separately reports which request class names
 * this controller claims.
 */
package app.prilano

import app.alarm.model.PelreRelCreateAlarmModel
import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.welbenor.locations.CreateWelbenorAlarmRequest
import app.welbenor.locations.DeleteCheckInRequest
import app.welbenor.locations.UpdateCheckInRequest
import app.welbenor.locations.UpdateCheckInStatusRequest
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.CreatePelreRelAlarmResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetAllPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelCheckInResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.UpdatePelreRelDeviceLocationsResponse

/**
 * Default values are evaluated in order, so the default executor is built from the same SessionApi
 * and RequestClient given to BaseController; passing a custom executor replaces it for both.
 */
class PelreRelApiImpl(
	appNetworkInterface: SessionApi,
	requestProcessor: RequestClient,
	listener: ViewCallbacks.ViewDispatcher?,
	private val coroutinesSyncResponseHandler: SuspendingRequestExecutor = SuspendingRequestExecutor(appNetworkInterface, requestProcessor),
	private val requestBuilder: PelreRelRequestBuilder = PelreRelRequestBuilder()
) : BaseController(appNetworkInterface, requestProcessor, listener, coroutinesSyncResponseHandler), PelreRelApi {

	/**
	 * Reads one check-in by id through the GetCheckInRequest built by checkInStatusRequest.
	 */
	override suspend fun getCheckIn(id: Int): GetPelreRelCheckInResponse? =
		coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.checkInStatusRequest(id))

	override suspend fun checkIn(model: PelreRelCheckInRequestModel): GetPelreRelCheckInResponse? =
		coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.checkInRequest(model))

	/**
	 * Sends the request built by pinRequest, a DeleteCheckInRequest carrying the id and pin.
	 */
	override suspend fun validatePin(id: Int, pin: String): PelreRelResponse? =
		coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.pinRequest(id, pin))

	override suspend fun createAlarm(model: PelreRelCreateAlarmModel): CreatePelreRelAlarmResponse? {
		return coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.alarmRequest(model))
	}

	override suspend fun updateCheckInStatus(id: Int, status: Int, pin: String): GetPelreRelCheckInResponse? {
		return coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.updateStatusRequest(id, status, pin))
	}

	/**
	 * Compares requestClass with fully qualified Class.name strings, so a simple class name never
	 * matches. Only these four request types return true; others this class builds, such as
	 * CreateCheckInRequest or GetCheckInRequest, return false. The list is rebuilt on every call.
	 */
	override fun canHandle(requestClass: String): Boolean {
		return listOf(
			// Alarm
			CreateWelbenorAlarmRequest::class.java.name,
			// Check In
			DeleteCheckInRequest::class.java.name,
			UpdateCheckInRequest::class.java.name,
			UpdateCheckInStatusRequest::class.java.name
		).contains(requestClass)
	}

	override suspend fun getAllCheckIns(): GetAllPelreRelCheckInResponse? {
		return coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.allCheckInsRequest())
	}

	/**
	 * This is not part of PelreRelApi, so it can be reached only through this concrete type.
	 */
	suspend fun updateDeviceLocations(latitude: Double, longitude: Double): UpdatePelreRelDeviceLocationsResponse? {
		// Latitude and longitude reach DeviceLocationsRequest as given, with no range check here.
		return coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.deviceLocationRequest(latitude, longitude))
	}

	override suspend fun getProfile(): GetPelreRelProfileResponse? =
		coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.profileRequest())

	/**
	 * Goes through checkOutRequest, which builds an UpdateCheckInRequest from the model.
	 */
	override suspend fun updateCheckIn(model: PelreRelCheckInRequestModel): GetPelreRelCheckInResponse? =
		coroutinesSyncResponseHandler.sendTeldeZoRequest(requestBuilder.checkOutRequest(model))
}
