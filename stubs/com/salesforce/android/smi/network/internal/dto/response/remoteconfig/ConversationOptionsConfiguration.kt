// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the conversation options of a deployment; the UI passes it on without reading it.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

class ConversationOptionsConfiguration
