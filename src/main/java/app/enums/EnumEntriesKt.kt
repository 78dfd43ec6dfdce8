package app.enums

/**
 * Wraps [entries] as an [EnumEntries] list.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    // The array is wrapped without copying, so later writes to it show through.
    return EnumEntriesList(entries)
}
