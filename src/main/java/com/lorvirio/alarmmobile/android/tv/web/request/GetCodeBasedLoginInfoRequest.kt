package com.lorvirio.alarmmobile.android.tv.web.request

import com.lorvirio.alarmmobile.android.tv.web.response.CodeBasedLoginInfoResponse

/** Asks for a new sign-in code for this TV, with its verification URL and expiry. */
class GetCodeBasedLoginInfoRequest : CodeBasedLoginRequest<CodeBasedLoginInfoResponse>(CodeBasedLoginInfoResponse::class.java) {

    override fun getActionName(): String {
        return "GetCodeBasedLoginInfo"
    }
}
