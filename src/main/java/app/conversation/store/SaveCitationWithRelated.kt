package app.conversation.store

import app.citations.entities.Citation

/**
 * Inserts a citation into the database and returns its row id.
 */
internal class SaveCitationWithRelated(
    private val store: InternalConversationEntryStore,
) {
    /**
     * Returns the row id from citationDao.insert unchanged.
     */
    suspend operator fun invoke(entry: Citation): Long =
        store.database.citationDao.insert(entry)
}
