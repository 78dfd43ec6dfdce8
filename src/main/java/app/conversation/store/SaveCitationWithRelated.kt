package app.conversation.store

import jc1.CitationWithRelated

/**
 * Inserts a citation into the database and returns its row id.
 */
internal class SaveCitationWithRelated(
    private val store: InternalConversationEntryStore,
) {
    /**
     * Returns the row id from citationDao.insert unchanged.
     */
    suspend operator fun invoke(entry: CitationWithRelated): Long =
        store.database.citationDao.insert(entry)
}
