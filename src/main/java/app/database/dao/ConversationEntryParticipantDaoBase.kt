package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.ConversationEntryParticipantCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to ConversationEntryParticipantCrossRef;
 * ConversationEntryParticipantDao implements it.
 */
abstract class ConversationEntryParticipantDaoBase :
  BaseDao<ConversationEntryParticipantCrossRef>()
