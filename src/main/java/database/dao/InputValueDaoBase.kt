/*
 * Declares the abstract base DAO for FormInputValue entities through BaseDao.
 */
package database.dao

import app.chat.database.BaseDao
import form.FormInputValue

abstract class InputValueDaoBase: BaseDao<FormInputValue>()
