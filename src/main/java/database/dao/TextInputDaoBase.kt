/*
 * Declares the abstract base DAO for FormInput.TextInput entities through BaseDao.
 */
package database.dao

import app.chat.database.BaseDao
import form.FormInput

abstract class TextInputDaoBase: BaseDao<FormInput.TextInput>()
