/*
 * Specialises BaseDao for DatabaseRoutingResult values without adding members.
 */
package app.chat.database

import database.DatabaseRoutingResult

abstract class EntryDaoBase : BaseDao<DatabaseRoutingResult>()
