package com.lorvirio.alarmmobile.android.webservice.response

/**
 * The reply to a one-time payment that may also save the payment method and enroll in auto pay.
 * The parser stores each outcome under its attribute's name (one-time pay "otps", amount "ap",
 * "ti", add/edit method "aepms", set auto pay "saps"); the payment screen reads them as the
 * payment, the paid amount, its date, the saved method and the enrollment.
 */
open class OneTimePayWithAddEditPayMethAndSetAutoPayResponse : AddEditPaymentMethodWithSetAutoPayResponse() {
    var isPaymentSuccessful: Boolean = false
    var paidAmount: String = ""
    var transactionDate: String = ""
    var isAutoPayEnrolled: Boolean = false

    fun setOneTimePayEnabled(enabled: Boolean) {
        isPaymentSuccessful = enabled
    }

    fun setAutoPayAmount(amount: String) {
        paidAmount = amount
    }

    fun setTransactionId(transaction: String) {
        transactionDate = transaction
    }

    fun setAddEditPayMethodEnabled(enabled: Boolean) {
        setPaymentMethodSaved(enabled)
    }

    fun setAutoPaySetSupported(supported: Boolean) {
        isAutoPayEnrolled = supported
    }
}
