package com.lorvirio.alarmmobile.android.tv.web.request

import com.lorvirio.alarmmobile.android.tv.web.response.VerifyCodeBasedLoginResponse

/** Asks whether the sign-in code has been confirmed on the user's other device. */
class VerifyCodeBasedLoginRequest(verificationCode: String) :
    CodeBasedLoginRequest<VerifyCodeBasedLoginResponse>(VerifyCodeBasedLoginResponse::class.java) {

    init {
        addParameter("VerificationCode", verificationCode)
    }

    override fun getActionName(): String {
        return "VerifyCodeBasedLogin"
    }
}
