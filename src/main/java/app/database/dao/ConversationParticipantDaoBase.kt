package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.ConversationParticipantCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to ConversationParticipantCrossRef;
 * ConversationParticipantDao implements it.
 */
abstract class ConversationParticipantDaoBase :
  BaseDao<ConversationParticipantCrossRef>()
