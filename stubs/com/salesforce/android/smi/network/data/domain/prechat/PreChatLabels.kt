// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the labels of a pre-chat field.
package com.salesforce.android.smi.network.data.domain.prechat

data class PreChatLabels(val display: String)
