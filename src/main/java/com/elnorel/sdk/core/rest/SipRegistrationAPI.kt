/*
 * Retrofit service that fetches SIP tokens and usernames. Each call takes its full URL through
 * @Url, and the constants hold the account token and username paths.
 */
package com.elnorel.sdk.core.rest

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface SipRegistrationAPI {

    companion object {
        const val API_TOKEN = "/api/v1/account/tokens/"
        const val API_USERNAME = "/api/v1/account/usernames/"
    }

    @GET
    fun getToken(@Url url: String): Call<SipRegistrationResponse>

    @GET
    fun getUsername(@Url url: String): Call<SipUsernameResponse>
}
