/*
 * Abstract BaseDao base typed to the FormResultItem entity.
 */
package database.dao

import app.chat.database.BaseDao
import app.formresult.FormResultItem

public abstract class RecordDaoBase : BaseDao<FormResultItem>()
