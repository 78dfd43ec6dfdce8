/*
 * Saves every citation in the content: saveCitation builds a result from the citation and the
 * text, its attribute is inserted, and any attachment's draft and reactions are inserted too, all
 * through currentStore's database.
 */
package app.conversation.store

import app.conversation.citation.saveCitation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

internal class CitationSaveLambda(private val content: CitationContent, private val text: String, private val currentStore: InternalConversationEntryStore) {
    suspend fun invoke() {
        content.citations.forEach { citation ->
            saveCitation(citation, text, SaveCitationWithRelated(currentStore)).also { result ->
                currentStore.database.attributeDao().insert(result.attribute)
                // With no attachment, only the attribute row is written for that citation.
                result.attachment?.let {
                    currentStore.database.draftDao().insert(it.draft)
                    currentStore.database.reactionDao().insertAll(it.reactions)
                }
            }
        }
    }
}
