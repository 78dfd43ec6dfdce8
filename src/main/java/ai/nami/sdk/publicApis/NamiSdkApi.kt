/*
 * Declares the SDK's public contract: suspending calls for server-backed work on places, zones,
 * rooms, devices, motion, automations, members, invitations, PIN credentials and Wi-Fi update
 * sessions, plus a few non-suspending calls for local discovery, local motion and connection
 * teardown. Suspend members must be called from a coroutine, while discoverNearbyDevices returns a
 * Flow that the caller collects. Several members take values that other members return: the
 * PlaceKey list from retrievePlaceKeys fits discoverNearbyDevices, and the Place and Device lists
 * from getPlaceById and listDevices fit the motion calls.
 */
package ai.nami.sdk.publicApis

import ai.nami.sdk.data.model.NamiLiveMotionData
import ai.nami.sdk.data.model.NamiNsdDeviceInfo
import ai.nami.sdk.data.model.NamiZoneMotionNowData
import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest
import ai.nami.sdk.model.Device
import ai.nami.sdk.model.Place
import ai.nami.sdk.model.PlaceKey
import ai.nami.sdk.model.Room
import ai.nami.sdk.model.SdkConfig
import ai.nami.sdk.model.Zone
import ai.nami.sdk.model.automation.AutomationModel
import ai.nami.sdk.model.automation.CreateUpdateAutomationResponse
import ai.nami.sdk.model.automation.DeleteAutomationResponse
import ai.nami.sdk.model.device.DeviceAttributeStateResponse
import ai.nami.sdk.model.device.DeviceAttributeStatesQuery
import ai.nami.sdk.model.device.DeviceCommands
import ai.nami.sdk.model.device.PlaceDevicesQuery
import ai.nami.sdk.model.motion.GetDeviceMotionEventsResponse
import ai.nami.sdk.model.motion.PlaceMotionAggregates
import ai.nami.sdk.model.motion.PlaceMotionHistory
import ai.nami.sdk.model.motion.ZoneMotionAggregates
import ai.nami.sdk.model.motion.ZoneMotionEvent
import ai.nami.sdk.model.motion.rest.RestEvent
import ai.nami.sdk.model.motion.rest.RestInsight
import ai.nami.sdk.model.pin_code.PlacePinCredential
import ai.nami.sdk.model.pin_code.VerifyPinCredentialErrorResponse
import ai.nami.sdk.model.update_wifi.ZoneWifiCredentialsUpdatedSessionData
import ai.nami.sdk.model.user.MembershipResponse
import ai.nami.sdk.model.user.UserInvitation

import kotlinx.coroutines.flow.Flow

/**
 * Main entry point.
 */
interface NamiSdkApi {
	/**
	 * Performs a config fetch from [url].
	 */
	suspend fun loadSdkConfig(
		url: String
	): SdkConfig
	
	/**
	 * Fetches the template file at [url].
	 */
	suspend fun getTemplate(url: String): String
	
	/**
	 * The return type is a non-null list, so having no places can only be an empty list, never
	 * null.
	 */
	suspend fun retrievePlaceKeys(): List<PlaceKey>
	
	/**
	 * The result is nullable, so callers must handle a null Place for an id.
	 */
	suspend fun getPlaceById(placeId: Int): Place?
	
	suspend fun createZone(placeID: Int, name: String): Zone
	/**
	 * Takes only the zone id, while createZone and deletePlaceZone also take a place id.
	 */
	suspend fun updateZone(id: Int, name: String): Zone
	/**
	 * Returns a Place, while deleteDevice returns Unit.
	 */
	suspend fun deletePlaceZone(placeId: Int, zoneId: Int): Place
	
	/**
	 * Devices use three id types here: Int ids for delete and rename, unsigned 64-bit UIDs for
	 * moveDevices and getDeviceMotionEvents, and signed Long uids for sirenDevice and
	 * turnOnOffDevice.
	 */
	suspend fun deleteDevice(id: Int): Unit
	suspend fun renameDevice(id: Int, name: String): Device
	suspend fun listDevices(query: PlaceDevicesQuery): List<Device>
	/**
	 * Takes a list of UIDs and one target room id, so a single call moves every listed device into
	 * the same room.
	 */
	suspend fun moveDevices(deviceUIDs: List<ULong>, roomId: Int): List<Device>
	
	/**
	 * Discovers nearby devices on the local network.
	 */
	fun discoverNearbyDevices(placeKeys: List<PlaceKey>): Flow<NamiNsdDeviceInfo>
	/**
	 * Does not suspend and returns a Device list, so it runs synchronously on the calling thread
	 * over the given devices.
	 */
	fun updatePeerInfoFor(devices: List<Device>): List<Device>
	suspend fun createRoom(zoneID: Int, zoneName: String, iconID: Int): Room
	suspend fun updateRoom(id: Int, name: String, icon: Int): Room
	suspend fun deletePlaceRoom(placeId: Int, roomId: Int): Place
	/**
	 * Suspends and returns live motion data for a Place, while refiningPlaceLocalMotion and
	 * refiningZoneLocalMotion return Unit and do not suspend.
	 */
	suspend fun getMotionNow(place: Place, placeDevices: List<Device>): NamiLiveMotionData
	fun refiningPlaceLocalMotion(place: Place, devices: List<Device>)
	fun resetDeviceMotionAndMotionNow()
	
	/**
	 * Destroys all local connections with devices.
	 */
	fun destroyAllLocalConnections()
	/**
	 * Zone-level form of getMotionNow, keyed by a place id and a zone URN string instead of a
	 * Place object, and with a nullable result.
	 */
	suspend fun getMotionNowForZone(
		placeId: Int,
		zoneUrn: String,
		devices: List<Device>,
	): NamiZoneMotionNowData?
	
	fun refiningZoneLocalMotion(
		placeId: Int,
		zoneUrn: String,
		devices: List<Device>,
	)
	
	@Throws(Exception::class)
	suspend fun getZoneMotionHistory(
		zoneIds: List<Int>,
		from: Long,
		to: Long,
	): List<ZoneMotionEvent>?
	
	suspend fun getZoneMotionDataAggregates(zoneId: Int): ZoneMotionAggregates?
	
	suspend fun getDeviceAttributeStatesHistory(query: DeviceAttributeStatesQuery?): DeviceAttributeStateResponse?
	suspend fun getDeviceAttributeStatesRecent(query: DeviceAttributeStatesQuery?): DeviceAttributeStateResponse?
	suspend fun getRestHistory(roomId: Int, from: Long, to: Long): List<RestEvent?>?
	suspend fun getRestInsights(roomId: Int, day: Long): List<RestInsight?>?
	suspend fun getDeviceMotionEvents(uids: List<ULong>, cursor: String): GetDeviceMotionEventsResponse?
	suspend fun getPlaceMotionHistory(placeId: Int, from: Long): PlaceMotionHistory?
	suspend fun getPlaceMotionDataAggregates(placeId: Int): PlaceMotionAggregates?
	
	suspend fun listAutomation(placeId: Int): List<AutomationModel>
	/**
	 * createAutomation and updateAutomation take a full AutomationModel, while
	 * changeAutomationActive takes only an id and a Boolean. All three return the same nullable
	 * response type.
	 */
	suspend fun createAutomation(
		placeId: Int,
		automationModel: AutomationModel,
	): CreateUpdateAutomationResponse?

	suspend fun changeAutomationActive(
		placeId: Int,
		automationId: Int,
		active: Boolean,
	): CreateUpdateAutomationResponse?

	suspend fun updateAutomation(
		placeId: Int,
		automationModel: AutomationModel,
	): CreateUpdateAutomationResponse?

	suspend fun deleteAutomation(
		placeId: Int,
		automationId: Int,
	): DeleteAutomationResponse?

	/**
	 * Generates an invitation to a place.
	 *
	 * @param place - The id of the place that is going to be shared
	 * @param invitee - Who is invited
	 * @param roleId - The role to grant
	 */
	suspend fun generateInvite(
		place: Int,
		invitee: String,
		roleId: String,
	): UserInvitation?
	
	suspend fun revokeInvite(code: String, placeId: Int): Unit?
	suspend fun declineInvitation(code: String): Unit?
	suspend fun acceptInvitation(code: String): Unit?
	suspend fun leavePlace(id: Int): Unit?
	suspend fun listPlaceMembers(placeId: Int): MembershipResponse?
	suspend fun updatePlaceUser(placeId: Int, userId: Long, roleId: String): MembershipResponse
	/**
	 * Returns a non-null MembershipResponse, while listPlaceMembers returns a nullable one.
	 */
	suspend fun deletePlaceUser(placeId: Int, userId: Long): MembershipResponse
	suspend fun updateSensitivityLevel(placeId: Int, sensitivity: Int): Place
	/**
	 * Takes a signed Long uid, an on/off flag and an Int duration, and reports the outcome as a
	 * Boolean.
	 */
	suspend fun sirenDevice(placeId: Int, uid: Long, isOn: Boolean, duration: Int): Boolean
	suspend fun turnOnOffDevice(placeId: Int, uid: Long, isOn: Boolean): Boolean
	/**
	 * Place fields are changed through a single UpdatePlaceRequest, and the call returns a
	 * non-null Place.
	 */
	suspend fun updatePlace(
		placeID: Int,
		data: UpdatePlaceRequest,
	): Place
	/**
	 * Returns non-null Unit, while leavePlace and the invitation calls return Unit?.
	 */
	suspend fun deletePlace(id: Int): Unit
	suspend fun getPlacePinCredentials(placeId: Int): List<PlacePinCredential>
	/**
	 * Takes the same name and PIN arguments as createPinCode, so it can be called before creating
	 * a PIN. It returns an error-response type instead of a Boolean.
	 */
	suspend fun verifyPinCredentialUnique(placeId: Int, name: String, pinCode: String): VerifyPinCredentialErrorResponse
	suspend fun createPinCode(placeId: Int, name: String, pinCode: String): Unit?
	suspend fun deletePinCredential(placeId: Int, pinId: Int): Unit?
	suspend fun updatePinCredential(placeId: Int, pinId: Int, name: String, pinCode: String): PlacePinCredential
	/**
	 * Takes only a place id and answers with a Boolean.
	 */
	suspend fun isThreadCredentialAvailable(placeId: Int): Boolean
	suspend fun sendDeviceCommandRequests(
		placeId: Int,
		commands: DeviceCommands
	): Boolean
	
	//region NAMI Pair & Config
	suspend fun createWifiUpdateSession(zoneId: Int): ZoneWifiCredentialsUpdatedSessionData
	/**
	 * Takes no arguments, so it is not scoped to a zone, unlike createWifiUpdateSession.
	 */
	suspend fun getInProgressWifiUpdateSessions(): List<ZoneWifiCredentialsUpdatedSessionData>
	/**
	 * Removes one device, identified by an unsigned UID, from a session and returns the session
	 * data.
	 */
	suspend fun deleteWifiUpdateDevice(
		sessionId: Int,
		deviceUid: ULong
	): ZoneWifiCredentialsUpdatedSessionData
	
	/**
	 * The result is nullable, so an unknown session id can yield null here.
	 */
	suspend fun getWifiUpdateSessionById(sessionId: Int): ZoneWifiCredentialsUpdatedSessionData?
	//endregion
}
