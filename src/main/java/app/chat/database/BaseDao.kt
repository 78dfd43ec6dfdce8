package app.chat.database

/**
 * Generic [Dao] contract including the [upsertOne] and [upsertAll] methods, which will insert a record if that
 * record does not yet exist, and will update the record if the row (and primary key) already
 * exist(s).
 */
abstract class BaseDao<T : Any>: EntityWriter<T> {

    /**
     * Upserts a single record. If the record already exists in the database, then it will be updated.
     * If it does not yet exist, however, it will be inserted.
     *
     * @param obj the new object/data to be either inserted or updated
     * @return the row ID of a newly-inserted record, or 0 if an existing record was updated
     */
    suspend fun upsertOne(obj: T):Long {
        // The insert runs first. With INSERT OR IGNORE, an existing row yields -1, which
        // shouldUpdate turns into an update.
        val id = insert(obj)
        return shouldUpdate(obj, id)
    }

    /**
     * Heavy-weight approach to upserting a collection of records given a [List] of entities.
     *
     * This involves iterating through a list of entities and checking for each entry on if the
     * entry exists or not in the database. If the entry exists, then it will be updated. If it
     * doesn't yet exist, then it will be inserted in the database.
     */
    suspend fun upsertAll(list: List<T>):List<Long> {
        // Ids are matched to entries by position, so insertAll must return one id per entry in
        // list order. For example, [5, -1, 7] becomes [5, 0, 7]. An empty list returns an empty
        // list and updates nothing.
        val insertedIds = insertAll(list)
        val returnValues = insertedIds.toMutableList()

        insertedIds.forEachIndexed { index, id ->
            val obj = list[index]
            val newReturnValue = shouldUpdate(obj, id)
            returnValues[index] = newReturnValue
        }
        return returnValues
    }

    /**
     * If the insert was ignored because the entry already exists in the database (a return value
     * of -1), the existing row is updated instead and 0 is returned. Otherwise the row ID of the
     * inserted entry is returned unchanged.
     */
    private suspend fun shouldUpdate(obj: T, returnValue: Long):Long {

        // This is the case when a record already exists, therefore, an insert could not occur
        if(returnValue == -1L) {
            // The update count is dropped, so callers always get 0 for an existing row.
            update(obj)
            return 0
        }
        return returnValue
    }
}
