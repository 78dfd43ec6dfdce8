package app.database.entities

import app.chat.database.BaseDao

/**
 * Core functionality for DatabaseChoiceListCrossRef table
 */
abstract class ChoiceListCrossRefStoreBase : BaseDao<DatabaseChoiceListCrossRef>()
