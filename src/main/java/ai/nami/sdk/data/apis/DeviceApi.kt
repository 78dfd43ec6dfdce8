/*
 * Declares Retrofit suspend endpoints for device pairing, editing, deletion, moving, commands, and
 * filtered lookups of devices and attribute states. Pairing and moving are scoped to a room and
 * commands to a place. The lookups hit collection paths filtered by query values. Every call
 * except the command call returns a Retrofit Response for the caller to check.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.CommandDevicesRemote
import ai.nami.sdk.data.model.DevicePairingChallengeRemote
import ai.nami.sdk.data.model.DevicePairingRemote
import ai.nami.sdk.data.model.DeviceRemote
import ai.nami.sdk.data.model.DevicesRemote
import ai.nami.sdk.data.model.datarequest.DevicePairingChallengeRequest
import ai.nami.sdk.data.model.datarequest.DevicePairingRequest
import ai.nami.sdk.data.model.datarequest.EditDeviceRequest
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommands
import ai.nami.sdk.data.model.device.MoveDevicesRequest
import ai.nami.sdk.data.model.device.RemoteDeviceAttributeStateResponse
import ai.nami.sdk.data.model.device.RemotePlaceDeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Device and Attribute-related API endpoints.
 */
internal interface DeviceApi {

    /**
     * Pairing takes two room-scoped POSTs, this challenge request and pairDevice, each with its
     * own request body type.
     */
    @POST("/rooms/{roomId}/pairing-challenges")
    suspend fun getDevicePairingChallenge(
        @Path("roomId") roomId: Int, @Body request: DevicePairingChallengeRequest
    ): Response<DevicePairingChallengeRemote>

    @POST("/rooms/{roomId}/pair-device")
    suspend fun pairDevice(
        @Path("roomId") roomId: Int, @Body request: DevicePairingRequest
    ): Response<DevicePairingRemote>

    @PUT("/devices/{deviceId}")
    suspend fun editDevice(
        @Path("deviceId") deviceId: Int, @Body request: EditDeviceRequest
    ): Response<DeviceRemote>

    /**
     * With a Unit body, success shows only in the status code.
     */
    @DELETE("/devices/{deviceId}")
    suspend fun deleteDevice(@Path("deviceId") deviceId: Int): Response<Unit>

    /**
     * Same path as getDevices, but it sends one place id and returns DevicesRemote instead of
     * RemotePlaceDeviceResponse.
     */
    @GET("/devices")
    suspend fun getAllDevicesOfPlace(
        @Query("place_ids[]") placeId: Int
    ): Response<DevicesRemote>

    /**
     * Like getAllDevicesOfPlace, but filters by one zone id.
     */
    @GET("/devices")
    suspend fun getAllDevicesOfZone(
        @Query("zone_ids[]") zoneId: Int
    ): Response<DevicesRemote>

    /**
     * Returns the body type directly, so Retrofit throws an HttpException on a non-2xx status
     * instead of returning. PlaceApi has the same endpoint wrapped in Response.
     */
    @POST("/places/{placeId}/command")
    suspend fun sendCommandsToDevices(
        @Path("placeId") placeId: Int, @Body deviceCommands: RemoteDeviceCommands
    ): CommandDevicesRemote

    /**
     * Room-scoped, and returns the same RemotePlaceDeviceResponse type as getDevices.
     */
    @POST("/rooms/{roomId}/move-devices")
    suspend fun moveDevices(
        @Path("roomId") roomId: Int, @Body request: MoveDevicesRequest
    ): Response<RemotePlaceDeviceResponse>

    /**
     * Retrofit repeats each [] key once per list element, and an empty list sends no such key.
     * Each ULong is written through the string converter.
     */
    @GET("/devices")
    suspend fun getDevices(
        @Query("place_ids[]") placeIds: List<Int>,
        @Query("zone_ids[]") zoneIds: List<Int>,
        @Query("room_ids[]") roomIds: List<Int>,
        @Query("uids[]") uids: List<ULong>
    ): Response<RemotePlaceDeviceResponse>

    /**
     * The filter lists are encoded as in getDevices. The cursor is non-null and always sent, under
     * the next_page_cursor key.
     */
    @GET("/device_attribute_states/recent")
    suspend fun getDeviceAttributeStateRecent(
        @Query("place_ids[]") placeIds: List<Int>,
        @Query("zone_ids[]") zoneIds: List<Int>,
        @Query("room_ids[]") roomIds: List<Int>,
        @Query("uids[]") uids: List<ULong>,
        @Query("next_page_cursor") nextPageCursor: String
    ): Response<RemoteDeviceAttributeStateResponse>

    /**
     * Retrofit leaves a null from or to out of the query. Here the cursor goes under the cursor
     * key, not next_page_cursor as in the recent call.
     */
    @GET("/device_attribute_states/history")
    suspend fun getDeviceAttributeStateHistory(
        @Query("place_ids[]") placeIds: List<Int>,
        @Query("zone_ids[]") zoneIds: List<Int>,
        @Query("room_ids[]") roomIds: List<Int>,
        @Query("uids[]") uids: List<ULong>,
        @Query("from") from: Long?,
        @Query("to") to: Long?,
        @Query("cursor") nextPageCursor: String
    ): Response<RemoteDeviceAttributeStateResponse>

}
