// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): one error of a form result.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

data class FormError(val errorType: ErrorType? = null, val errorMessage: String? = null, val errorCode: String? = null) {
    enum class ErrorType { InternalServerError, InvalidFormResponse, ApiResultErrorCode, FormRequestExpired }
}
