/*
 * Retrofit endpoints that post call notifications, each sending an MQBody and ignoring any
 * response body, to report acceptance, ending, door opening, activity and camera toggling.
 */
package com.elnorel.sdk.call.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface APIRabbitMQ {

    @POST("/v3/notifications/call_accepted")
    fun accepted(@Body body: MQBody): Call<Void>

    @POST("/v3/notifications/call_ended")
    fun ended(@Body body: MQBody): Call<Void>

    @POST("/v3/notifications/open_door")
    fun openDoor(@Body body: MQBody): Call<Void>

    @POST("/v3/notifications/is_active")
    fun isActive(@Body body: MQBody): Call<Void>

    @POST("/v3/notifications/toggle_camera")
    fun toggleCamera(@Body body: MQBody): Call<Void>
}
