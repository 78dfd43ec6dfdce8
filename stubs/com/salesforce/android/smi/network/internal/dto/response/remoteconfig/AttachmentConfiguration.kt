// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): whether the end user may send attachments to the agent.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class AttachmentConfiguration(val endUserToAgent: Boolean = false)
