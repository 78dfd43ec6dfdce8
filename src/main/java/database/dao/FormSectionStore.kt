/*
 * Abstract BaseDao specialised to FormSection, with no members of its own.
 */
package database.dao

import app.chat.database.BaseDao
import form.FormSection

abstract class FormSectionStore : BaseDao<FormSection>()
