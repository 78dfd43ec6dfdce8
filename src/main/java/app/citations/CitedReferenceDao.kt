package app.citations

import app.chat.database.BaseDao
import app.citations.entities.CitedReference

/**
 * CitedReference variant of BaseDao, implemented by DatabaseCitedReferenceDao on Room.
 */
abstract class CitedReferenceDao : BaseDao<CitedReference>()
