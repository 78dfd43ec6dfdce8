/*
 * Specialises BaseDao for ConversationEntry2 values without adding members.
 */
package app.chat.database

import app.conversation.model.ConversationEntry2

public abstract class ParticipantDaoBase : BaseDao<ConversationEntry2>()
