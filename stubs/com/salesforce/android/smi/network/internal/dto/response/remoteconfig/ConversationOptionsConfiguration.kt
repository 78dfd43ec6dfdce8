// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the conversation options of a deployment (whether the options screen offers to end the chat, whether the feed shows progress indicators).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class ConversationOptionsConfiguration(
    val allowEndChat: Boolean = true,
    val useProgressIndicators: Boolean = false,
)
