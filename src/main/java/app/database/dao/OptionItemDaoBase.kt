package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.OptionItemCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to OptionItemCrossRef; OptionItemDao implements
 * it.
 */
abstract class OptionItemDaoBase : BaseDao<OptionItemCrossRef>()
