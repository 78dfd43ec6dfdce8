// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): one query parameter of a survey web view.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

data class SurveyParameter(val name: String, val value: SurveyParameterValue)
