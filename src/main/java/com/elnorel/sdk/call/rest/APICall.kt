/*
 * Retrofit endpoint that fetches the current status of one call, looked up by its guid.
 */
package com.elnorel.sdk.call.rest

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface APICall {

    @GET("/v3/me/calls/{guid}/status")
    fun getCallSate(@Path("guid") callGuid: String): Call<CallState>

}
