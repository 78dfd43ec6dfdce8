package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseFormOptionItemSelectionCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to DatabaseFormOptionItemSelectionCrossRef.
 */
abstract class ItemWithInteractionsDaoBase : BaseDao<DatabaseFormOptionItemSelectionCrossRef>()
