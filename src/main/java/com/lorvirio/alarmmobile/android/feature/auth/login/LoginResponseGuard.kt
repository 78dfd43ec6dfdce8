package com.lorvirio.alarmmobile.android.feature.auth.login

import app.model4.LoginNewResponse
import com.lorvirio.alarmmobile.android.generic.Guardable

/**
 * Keeps the login response that an account-setup answer carried (while a two-factor challenge
 * is still open), so that the step after the challenge can read it. One response is kept for the
 * whole process.
 */
class LoginResponseGuard {

    fun setLoginNewResponse(loginNewResponse: LoginNewResponse?) {
        kept = loginNewResponse
    }

    fun runGuardable(guardable: Guardable<LoginNewResponse>) {
        guardable.onGuard(kept)
    }

    private companion object {
        @Volatile
        var kept: LoginNewResponse? = null
    }
}
