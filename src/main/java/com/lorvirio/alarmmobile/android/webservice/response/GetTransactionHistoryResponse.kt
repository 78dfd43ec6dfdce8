package com.lorvirio.alarmmobile.android.webservice.response

import app.model4.PaymentProfile

/** The reply to GetTransactionHistory: one page of transactions, empty at the end of the history. */
open class GetTransactionHistoryResponse : BaseBillingResponse() {
    var transactions: List<PaymentProfile> = emptyList()
}
