package app.chat.database

import database.UnknownEntry

/**
 * BaseDao bound to UnknownEntry rows, implemented by UnknownEntryDao_Impl.
 */
abstract class UnknownEntryDaoBase : BaseDao<UnknownEntry>()
