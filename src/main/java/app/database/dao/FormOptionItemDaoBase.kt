package app.database.dao

import app.chat.database.BaseDao
import app.database.entities.FormOptionItemCrossRef

/**
 * Abstract base that fixes BaseDao's entity type to FormOptionItemCrossRef; FormOptionItemDao
 * implements it.
 */
abstract class FormOptionItemDaoBase : BaseDao<FormOptionItemCrossRef>()
