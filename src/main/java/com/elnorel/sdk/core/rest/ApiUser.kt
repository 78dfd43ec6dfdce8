package com.elnorel.sdk.core.rest

import retrofit2.Call
import retrofit2.http.GET

/**
 * The signed-in user's info call, made by AuthManager once a token is stored; its path sits beside
 * the account's tokens and usernames ([SipRegistrationAPI]).
 */
interface ApiUser {
    @get:GET(API_USER)
    val info: Call<User>

    companion object {
        const val API_USER = "/api/v1/account/user/"
    }
}
