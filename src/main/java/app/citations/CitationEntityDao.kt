/*
 * Specializes the shared BaseDao contract to Citation rows, and DatabaseCitationDao implements it.
 */
package app.citations

import app.chat.database.BaseDao
import app.citations.entities.Citation

abstract class CitationEntityDao : BaseDao<Citation>()
