package app.chat.database

import app.chat.entry.DatabaseDeployment

/**
 * loadEntries takes no filter and returns every DatabaseDeployment row.
 */
abstract class ConversationEntriesDaoBase : BaseDao<DatabaseDeployment>() {
    abstract suspend fun loadEntries(): List<DatabaseDeployment>
}
