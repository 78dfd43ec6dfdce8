/*
 * Holds a form result's parent entry id, its SDK result type and an optional title.
 */
package app.formresult

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

class FormResultItem(
    val parentEntryId: String,
    val resultType: FormResult.FormResultType,
    val formTitle: String?
)
