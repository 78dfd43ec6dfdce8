package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * The shared shape of billing replies. A billing reply's success ("s") is the common flag that the
 * parsers read "s" into (didSeamlesslyLogin, success as CoroutineResponseKt reads it), not the one
 * that isSuccessful() reads (a seamless login to MwsResponseHandler); the error message is the common one.
 */
open class BaseBillingResponse : BaseMwsResponse() {
    fun setSuccessful(successful: Boolean) {
        didSeamlesslyLogin = successful
    }
}
