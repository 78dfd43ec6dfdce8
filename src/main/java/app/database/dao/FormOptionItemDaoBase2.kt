package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.ItemWithInteractionsCrossRef

/**
 * Binds the BaseDao contract to ItemWithInteractionsCrossRef rows and adds no members.
 */
abstract class FormOptionItemDaoBase2 : BaseDao<ItemWithInteractionsCrossRef>()
