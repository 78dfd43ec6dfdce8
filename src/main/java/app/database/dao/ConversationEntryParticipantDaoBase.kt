package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseConversationEntryParticipantCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to DatabaseConversationEntryParticipantCrossRef;
 * ConversationEntryParticipantDao implements it.
 */
abstract class ConversationEntryParticipantDaoBase :
  BaseDao<DatabaseConversationEntryParticipantCrossRef>()
