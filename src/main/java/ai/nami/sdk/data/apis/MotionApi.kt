/*
 * Declares motion and rest endpoints: recent motion events by device uid, motion history by place
 * or by zones, and rest insights and history by room. Time bounds are passed as Long query values.
 */
package ai.nami.sdk.data.apis

import ai.nami.sdk.data.model.motion.GetRestHistoryResponse
import ai.nami.sdk.data.model.motion.GetRestInsightResponse
import ai.nami.sdk.data.model.motion.RemoteGetDeviceMotionEventsResponse
import ai.nami.sdk.data.model.motion.RemotePlaceMotionHistory
import ai.nami.sdk.data.model.motion.ZoneMotionHistory
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Motion-related API endpoints.
 */
internal interface MotionApi {

    /**
     * The uid list repeats once per element, as in DeviceApi.getDevices. The cursor is non-null
     * and always sent.
     */
    @GET("/device_motion_events/recent")
    suspend fun getDeviceMotionEvents(
        @Query("uids[]") uids: List<ULong>,
        @Query("cursor") cursor: String
    ): Response<RemoteGetDeviceMotionEventsResponse>

    @GET("/motion-history/places/{placeId}")
    suspend fun getPlaceMotionHistory(
        @Path("placeId") placeId: Int,
        @Query("from") from: Long
    ): Response<RemotePlaceMotionHistory>

    /**
     * Retrofit omits a null to, leaving only the lower bound. By contrast, getRestHistory requires
     * both bounds.
     */
    @GET("/motion-history/zones")
    suspend fun getZoneMotionHistory(
        @Query("zone_ids[]") zoneIds: List<Int>,
        @Query("from") from: Long,
        @Query("to") to: Long?,
    ): Response<ZoneMotionHistory>

    /**
     * The day is sent as a plain string query value.
     */
    @GET("/rest-insights/room/{roomId}")
    suspend fun getRestInsight(
        @Path("roomId") roomId: Int,
        @Query("day") day: String,
    ): Response<GetRestInsightResponse>

    @GET("/rest-history/room/{roomId}")
    suspend fun getRestHistory(
        @Path("roomId") roomId: Int,
        @Query("from") from: Long,
        @Query("to") to: Long,
    ): Response<GetRestHistoryResponse>

}
