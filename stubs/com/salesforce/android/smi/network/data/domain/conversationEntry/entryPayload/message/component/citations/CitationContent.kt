// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the citations attached to a text message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

data class CitationContent(val version: String? = null)
