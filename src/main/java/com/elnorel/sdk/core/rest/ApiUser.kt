package com.elnorel.sdk.core.rest

import retrofit2.Call

/**
 * The signed-in user's info call, made by AuthManager once a token is stored. Its path is given by
 * no file, so the call throws when it is made.
 */
interface ApiUser {
    val info: Call<User>
        get() = throw UnsupportedOperationException("the user-info path of ApiUser is given by no file")
}
