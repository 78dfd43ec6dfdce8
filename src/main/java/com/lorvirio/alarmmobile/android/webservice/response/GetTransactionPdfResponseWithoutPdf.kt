package com.lorvirio.alarmmobile.android.webservice.response

/**
 * The header of a transaction PDF reply. The pdf string is empty until it is assigned, and so are
 * the file fields that the PDF request copies into the full response.
 */
open class GetTransactionPdfResponseWithoutPdf : BaseBillingResponse() {
    var pdf: String = ""
    var transactionType: Int = 0
    var transactionId: String = ""
    var fileName: String = ""
    var contentType: String = ""
    var fileSize: Long = 0
}
