/*
 * Abstract BaseDao for FormErrorItem, which FormErrorDao implements.
 */
package database.dao

import app.chat.database.BaseDao
import app.formresult.FormErrorItem

abstract class FormErrorStore : BaseDao<FormErrorItem>()
