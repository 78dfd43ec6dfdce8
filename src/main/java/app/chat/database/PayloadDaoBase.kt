/*
 * Specializes BaseDao for DatabaseChoiceListValue without adding any members.
 */
package app.chat.database

import app.dorveno.db.DatabaseChoiceListValue

abstract class PayloadDaoBase : BaseDao<DatabaseChoiceListValue>()
