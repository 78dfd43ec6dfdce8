/*
 * Retrofit endpoint that posts token attributes for a call guid and returns the raw, unparsed
 * response body.
 */
package com.elnorel.sdk.call.rest

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface APITwilio {

    @POST("/v3/me/calls/{callGuid}/token")
    fun get(
        @Path("callGuid") callGuid: String,
        @Body bodyAttributes: TwilioTokenBody
    ): Call<ResponseBody>
}
