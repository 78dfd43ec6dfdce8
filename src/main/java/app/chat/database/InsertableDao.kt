/*
 * Narrows EntityWriter to DatabaseEntryBase, leaving insert abstract with a Long result.
 */
package app.chat.database

import database.DatabaseEntryBase

abstract class InsertableDao : EntityWriter<DatabaseEntryBase> {
    abstract suspend override fun insert(entry: DatabaseEntryBase): Long
}
