/*
 * Suspending hook that filters pre-chat fields; registered through SmiCoreClient.registerProvider.
 */
package app.smi

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

public interface DorveNoFieldProcessor {
    public suspend abstract  fun filterFields(input: List<PreChatField>) : List<PreChatField>
}
