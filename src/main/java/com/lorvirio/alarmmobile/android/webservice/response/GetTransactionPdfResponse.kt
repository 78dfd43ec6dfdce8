package com.lorvirio.alarmmobile.android.webservice.response

/**
 * The PDF of one transaction: the header fields of GetTransactionPdfResponseWithoutPdf and the
 * document bytes that follow the header in the compressed reply.
 */
open class GetTransactionPdfResponse : GetTransactionPdfResponseWithoutPdf() {
    var payload: ByteArray = ByteArray(0)

    val pdfData: ByteArray
        get() = payload

    /** Shown in place of the document when no bytes came. */
    val title: String
        get() = fileName
}
