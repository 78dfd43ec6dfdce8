/*
 * Specializes the shared BaseDao contract to CitedDetails rows, and DatabaseCitedDetailsDao
 * implements it.
 */
package app.citations

import app.chat.database.BaseDao
import app.citations.entities.CitedDetails

abstract class CitedDetailsDao : BaseDao<CitedDetails>()
