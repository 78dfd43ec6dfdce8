package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseEntriesParticipantCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to DatabaseEntriesParticipantCrossRef;
 * EntriesParticipantDao implements it.
 */
abstract class EntriesParticipantDaoBase : BaseDao<DatabaseEntriesParticipantCrossRef>()
