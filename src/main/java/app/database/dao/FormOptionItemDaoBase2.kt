package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseItemWithInteractionsCrossRef

/**
 * Binds the BaseDao contract to DatabaseItemWithInteractionsCrossRef rows and adds no members.
 */
abstract class FormOptionItemDaoBase2 : BaseDao<DatabaseItemWithInteractionsCrossRef>()
