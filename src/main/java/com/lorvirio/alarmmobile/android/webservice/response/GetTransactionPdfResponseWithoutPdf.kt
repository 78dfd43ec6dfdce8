package com.lorvirio.alarmmobile.android.webservice.response

/**
 * The pdf string is empty until it is assigned.
 */
open class GetTransactionPdfResponseWithoutPdf : BaseBillingResponse() {
    var pdf: String = ""
}
