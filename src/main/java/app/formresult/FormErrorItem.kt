/*
 * Holds one form error tied to its parent entry: the SDK error type, its message and an optional
 * code.
 */
package app.formresult

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

class FormErrorItem(
    val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,

    val errorCode: String?
)
