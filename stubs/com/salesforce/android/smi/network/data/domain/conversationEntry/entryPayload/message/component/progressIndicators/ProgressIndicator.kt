// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the progress indicator that an entry shows.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ProgressIndicatorFormat

data class ProgressIndicator(val format: ProgressIndicatorFormat) {
    /** The text that the indicator shows, when its format is text. */
    val progressMessage: ProgressIndicatorFormat.Text? get() = format as? ProgressIndicatorFormat.Text
}
