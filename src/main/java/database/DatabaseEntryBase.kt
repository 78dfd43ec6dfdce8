/*
 * Holds only an entry id, as the shared base of a related-record bundle.
 */
package database

/**
 * Only the id is kept; it is the base that a participant menu's option items are grouped under.
 */
class DatabaseEntryBase (
    val entryId: String,
)
