// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the type of a survey parameter's value.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

enum class ValueType { TextValue }
