// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the server's result for a submitted form.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

sealed class FormResult {
    abstract val resultType: FormResultType

    data class FormRecordsResult(val records: List<RecordResult> = emptyList()) : FormResult() {
        override val resultType get() = FormResultType.FormRecordsResult
    }

    data class FormErrorResult(val errors: List<FormError> = emptyList()) : FormResult() {
        override val resultType get() = FormResultType.FormErrorResult
    }

    enum class FormResultType { FormInputsResponse, FormRecordsResult, FormErrorResult }
}
