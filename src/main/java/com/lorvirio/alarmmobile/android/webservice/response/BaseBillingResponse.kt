package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * The shared shape of billing replies. A billing reply states its own success ("s"), which
 * replaces the common success flag that isSuccessful() reads; the error message is the common one.
 */
open class BaseBillingResponse : BaseMwsResponse() {
    fun setSuccessful(successful: Boolean) {
        isSuccess = successful
    }
}
