package app.chat.database

/**
 * A DAO that inserts rows of [T] and returns the new row id.
 */
interface EntityDao<T> {
    suspend fun insert(entry: T): Long
}
