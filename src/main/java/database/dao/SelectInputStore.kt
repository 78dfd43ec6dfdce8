/*
 * Abstract BaseDao for the select input type, which SelectInputDao implements.
 */
package database.dao

import app.chat.database.BaseDao
import form.FormInput.DatabaseSelectInput as SelectInput

abstract class SelectInputStore : BaseDao<SelectInput>()
