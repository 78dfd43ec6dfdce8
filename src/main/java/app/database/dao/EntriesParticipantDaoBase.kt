package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.EntriesParticipantCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to EntriesParticipantCrossRef;
 * EntriesParticipantDao implements it.
 */
abstract class EntriesParticipantDaoBase : BaseDao<EntriesParticipantCrossRef>()
