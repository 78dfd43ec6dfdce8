package app.chat.database

import database.DatabaseEntry

/**
 * A specific [Dao], which requires that implementations implement [BaseDao], which provides crud
 * methods for the database layer to forward commands to the inserts or extend the functionality of
 * to add upsert capabilities to.
 */
abstract class UpsertableDao: BaseDao<DatabaseEntry>()
