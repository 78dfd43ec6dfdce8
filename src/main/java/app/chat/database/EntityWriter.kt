/*
 * Suspending write contract: batch insert, single insert, and update of one entity.
 */
package app.chat.database

interface EntityWriter<T : Any> {
    suspend fun insertAll(entities: List<T>): List<Long>

    suspend fun insert(entity: T): Long

    suspend fun update(entity: T): Int
}
