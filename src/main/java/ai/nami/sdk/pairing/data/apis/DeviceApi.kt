/*
 * Retrofit endpoints for device pairing and device lists: fetch a pairing challenge and pair a
 * device within a room, list devices by zone or place, and delete one. Each returns the raw
 * Response, so status checks fall to the caller.
 */
package ai.nami.sdk.pairing.data.apis

import ai.nami.sdk.pairing.data.model.DevicePairingChallengeRemote
import ai.nami.sdk.pairing.data.model.DevicePairingRemote
import ai.nami.sdk.pairing.data.model.DevicesRemote
import ai.nami.sdk.pairing.data.model.datarequest.DevicePairingChallengeRequest
import ai.nami.sdk.pairing.data.model.datarequest.DevicePairingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DeviceApi {
    @POST("/rooms/{roomId}/pairing-challenges")
    suspend fun getDevicePairingChallenge(
        @Path("roomId") roomId: Int,
        @Body request: DevicePairingChallengeRequest
    ): Response<DevicePairingChallengeRemote>

    @POST("/rooms/{roomId}/pair-device")
    suspend fun pairDevice(
        @Path("roomId") roomId: Int,
        @Body request: DevicePairingRequest
    ): Response<DevicePairingRemote>

    /**
     * Both list calls hit the same path and differ only in the array-style query key, each sending
     * a single id.
     */
    @GET("/devices")
    suspend fun getAllDevicesOfZone(@Query("zone_ids[]") zoneId: Int): Response<DevicesRemote>

    @GET("/devices")
    suspend fun getAllDevicesOfPlace(@Query("place_ids[]") placeId: Int): Response<DevicesRemote>

    /**
     * The body is ignored; success is read from the response status alone.
     */
    @DELETE("/devices/{deviceId}")
    suspend fun deleteDevice(@Path("deviceId") deviceId: Int): Response<Unit>
}
