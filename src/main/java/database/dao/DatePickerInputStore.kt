/*
 * Abstract BaseDao for date-picker inputs, which DatePickerInputDao implements.
 */
package database.dao

import app.chat.database.BaseDao
import form.FormInput.DatePickerInput

abstract class DatePickerInputStore : BaseDao<DatePickerInput>()
