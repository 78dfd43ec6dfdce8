// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a field that the user fills in before a conversation starts.
package com.salesforce.android.smi.network.data.domain.prechat

interface PreChatField : FormField {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
    override var userInput: String
    var errorType: PreChatErrorType
    val isHidden: Boolean
}
