/*
 * Declares the data access type for DatabaseRoutingWorkResult, with every operation inherited from
 * BaseDao.
 */
package app.chat.database

import database.DatabaseRoutingWorkResult

abstract class RoutingResultDao : BaseDao<DatabaseRoutingWorkResult>()
