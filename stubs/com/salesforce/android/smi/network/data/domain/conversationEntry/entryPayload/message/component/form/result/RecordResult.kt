// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): one record that a submitted form created or updated.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

data class RecordResult(val recordReferenceId: String, val isCreated: Boolean = false, val resultMessage: String? = null)
