/*
 * Retrofit service for the token and region endpoints. Each call takes its full URL through @Url
 * and returns an unexecuted Call.
 */
package com.elnorel.sdk.core.rest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface OAuthAPI {

    @POST
    fun authenticate(@Url url: String, @Body body: OAuthBody): Call<OAuthResult>

    @GET
    fun getRegions(@Url url: String): Call<Regions>

    /**
     * Posts a refresh-token body and yields the same OAuthResult shape as authenticate.
     */
    @POST
    fun refresh(@Url url: String, @Body body: OAuthRefreshBody): Call<OAuthResult>
}
