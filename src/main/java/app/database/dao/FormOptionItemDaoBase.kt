package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.DatabaseFormOptionItemCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to DatabaseFormOptionItemCrossRef; FormOptionItemDao
 * implements it.
 */
abstract class FormOptionItemDaoBase : BaseDao<DatabaseFormOptionItemCrossRef>()
