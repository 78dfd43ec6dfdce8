/*
 * Holds a RoomDatabase reference but defines no queries and reports no required type converters.
 */
package app.chat.database

import androidx.room.RoomDatabase

internal class EmptyDao(private val database: RoomDatabase) : EmptyDaoBase() {

    companion object {
        fun getRequiredConverters(): List<kotlin.reflect.KClass<*>> = emptyList()
    }
}
