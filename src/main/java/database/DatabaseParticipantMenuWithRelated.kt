/*
 * Groups an entry base with the list of entries that serve as its option items.
 */
package database

import app.chat.entity.EntryEntity

/**
 * The option items list may be empty; nothing here checks it.
 */
data class DatabaseParticipantMenuWithRelated(
    val base: DatabaseEntryBase,
    val optionItems: List<EntryEntity>
)
