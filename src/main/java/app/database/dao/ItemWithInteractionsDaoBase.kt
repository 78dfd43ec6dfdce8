package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.FormOptionItemSelectionCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to FormOptionItemSelectionCrossRef.
 */
abstract class ItemWithInteractionsDaoBase : BaseDao<FormOptionItemSelectionCrossRef>()
