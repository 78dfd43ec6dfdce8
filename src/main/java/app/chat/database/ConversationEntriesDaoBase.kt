/*
 * Extends BaseDao for DatabaseDeployment and adds a suspending list load plus a full delete.
 */
package app.chat.database

import app.chat.entity.DatabaseDeployment

abstract class ConversationEntriesDaoBase : BaseDao<DatabaseDeployment>() {
    abstract suspend fun loadEntries(): List<DatabaseDeployment>

    /** Removes every DatabaseDeployment row. */
    abstract suspend fun deleteAll()
}
