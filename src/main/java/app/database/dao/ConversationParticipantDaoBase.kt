package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseConversationParticipantCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to DatabaseConversationParticipantCrossRef;
 * ConversationParticipantDao implements it.
 */
abstract class ConversationParticipantDaoBase :
  BaseDao<DatabaseConversationParticipantCrossRef>()
