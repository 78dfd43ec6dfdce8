package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseOptionItemCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to DatabaseOptionItemCrossRef; OptionItemDao implements
 * it.
 */
abstract class OptionItemDaoBase : BaseDao<DatabaseOptionItemCrossRef>()
