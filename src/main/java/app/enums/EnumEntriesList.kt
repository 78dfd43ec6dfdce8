/*
 * Backs an EnumEntries list with an enum array. get checks the index bounds first, and contains
 * and indexOf look an element up at its ordinal instead of scanning the array.
 */
package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // Entries are matched by identity at their ordinal
        return entries.getOrNull(element.ordinal) === element
    }

    /**
     * Returns the ordinal only when that slot holds this same entry, so an entry whose ordinal
     * lies past the array end gives -1.
     */
    override fun indexOf(element: T): Int {
        return element.ordinal.takeIf { ordinal -> entries.getOrNull(ordinal) === element } ?: -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
