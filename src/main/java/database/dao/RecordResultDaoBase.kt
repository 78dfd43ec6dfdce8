/*
 * Abstract BaseDao base typed to FormRecordItem, extended by RecordResultDao.
 */
package database.dao

import app.chat.database.BaseDao
import app.formresult.FormRecordItem

public abstract class RecordResultDaoBase : BaseDao<FormRecordItem>()
