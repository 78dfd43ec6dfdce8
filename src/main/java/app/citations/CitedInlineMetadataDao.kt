/*
 * Specializes the shared BaseDao contract to CitedInlineMetadata rows, and
 * DatabaseCitedInlineMetadataDao implements it.
 */
package app.citations

import app.chat.database.BaseDao
import app.citations.entities.CitedInlineMetadata

abstract class CitedInlineMetadataDao : BaseDao<CitedInlineMetadata>()
