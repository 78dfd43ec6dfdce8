/*
 * Declares the abstract data access base for FormHeader entities through BaseDao.
 */
package database.dao

import app.chat.database.BaseDao
import form.FormHeader

abstract class FormInputDaoBase: BaseDao<FormHeader>()
