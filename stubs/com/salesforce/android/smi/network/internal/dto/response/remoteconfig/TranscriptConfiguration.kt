// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): whether the user may download the conversation's transcript.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class TranscriptConfiguration(val allowTranscriptDownload: Boolean = false)
