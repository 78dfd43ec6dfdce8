/*
 * Declares endpoints for places and their zones and rooms, plus leaving a place, retrieving place
 * keys, setting sensitivity and sending device commands. Zones are created under a place and rooms
 * under a zone, yet both are updated by their own id alone and deleted through the place path.
 * Zone and room deletes return a PlaceRemote rather than the deleted item.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.CommandDevicesRemote
import ai.nami.sdk.data.model.ListPlaceRemote
import ai.nami.sdk.data.model.PlaceRemote
import ai.nami.sdk.data.model.RoomRemote
import ai.nami.sdk.data.model.WiredPlaceKeys
import ai.nami.sdk.data.model.ZoneRemote
import ai.nami.sdk.data.model.datarequest.RemoteDeviceCommands
import ai.nami.sdk.data.model.datarequest.RetrievePlaceKeysRequest
import ai.nami.sdk.data.model.datarequest.RoomDataRequest
import ai.nami.sdk.data.model.datarequest.UpdatePlaceRequest
import ai.nami.sdk.data.model.datarequest.UpdatePlaceSensitivityLevelRequest
import ai.nami.sdk.data.model.datarequest.ZoneDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Place, Zone, and Room-related API endpoints.
 */
internal interface PlaceApi {

    /**
     * Lists places with no filter parameters; getPlaceById fetches a single one.
     */
    @GET("/places")
    suspend fun getPlace(): Response<ListPlaceRemote>

    @GET("/places/{placeId}")
    suspend fun getPlaceById(
        @Path("placeId") placeId: Int
    ): Response<PlaceRemote>

    /**
     * The parameter is named placeID but binds to the placeId placeholder.
     */
    @PUT("/places/{placeId}")
    suspend fun updatePlace(
        @Path("placeId") placeID: Int, @Body data: UpdatePlaceRequest
    ): Response<PlaceRemote>

    /**
     * With a Unit body, success shows only in the status code.
     */
    @DELETE("/places/{placeId}")
    suspend fun deletePlace(@Path("placeId") placeId: Int): Response<Unit>

    @POST("/places/{placeId}/zones")
    suspend fun createZone(
        @Path("placeId") placeId: Int, @Body request: ZoneDataRequest
    ): Response<ZoneRemote>

    @PUT("/zones/{zoneId}")
    suspend fun updateZone(
        @Path("zoneId") zoneId: Int, @Body request: ZoneDataRequest
    ): Response<ZoneRemote>

    @DELETE("/places/{placeId}/zones/{zoneId}")
    suspend fun deleteZone(
        @Path("placeId") placeId: Int, @Path("zoneId") zoneId: Int
    ): Response<PlaceRemote>

    @POST("/zones/{zoneId}/rooms")
    suspend fun createRoom(
        @Path("zoneId") zoneId: Int, @Body request: RoomDataRequest
    ): Response<RoomRemote>

    @PUT("/rooms/{roomId}")
    suspend fun updateRoom(
        @Path("roomId") roomId: Int, @Body request: RoomDataRequest
    ): Response<RoomRemote>

    @DELETE("/places/{placeId}/rooms/{roomId}")
    suspend fun deleteRoom(
        @Path("placeId") placeId: Int, @Path("roomId") roomId: Int
    ): Response<PlaceRemote>

    @POST("/places/{placeId}/leave")
    suspend fun leavePlace(@Path("placeId") placeId: Int): Response<PlaceRemote>

    /**
     * No place appears in the path; the RetrievePlaceKeysRequest body carries whatever selects the
     * keys.
     */
    @POST("/place_keys/retrieve")
    suspend fun retrievePlaceKeys(
        @Body request: RetrievePlaceKeysRequest
    ): Response<WiredPlaceKeys>

    @POST("/places/{placeId}/sensitivity")
    suspend fun updateSensitivityLevel(
        @Path("placeId") placeId: Int, @Body request: UpdatePlaceSensitivityLevelRequest
    ): Response<PlaceRemote>

    /**
     * Same endpoint as DeviceApi.sendCommandsToDevices, but wrapped in Response, so an error
     * status does not throw.
     */
    @POST("/places/{placeId}/command")
    suspend fun sendCommandsToDevices(
        @Path("placeId") placeId: Int, @Body deviceCommands: RemoteDeviceCommands
    ): Response<CommandDevicesRemote>

}
