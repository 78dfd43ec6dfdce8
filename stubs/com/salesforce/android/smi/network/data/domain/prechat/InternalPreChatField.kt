// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the SDK's pre-chat field value.
package com.salesforce.android.smi.network.data.domain.prechat

data class InternalPreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override val isHidden: Boolean = false,
) : PreChatField
