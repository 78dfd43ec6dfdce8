package app.chat.database

import chat.dorveno.database.DatabaseDorveNoField
import java.util.UUID

/**
 * Adds a delete keyed by conversation UUID to the DatabaseDorveNoField DAO.
 */
abstract class ConversationDeleteDaoBase : BaseDao<DatabaseDorveNoField>() {
    abstract suspend fun deleteByConversationId(conversationId: UUID): Int
}
