/*
 * Stores up to ten integer settings indexed by id, with a bit mask that records which ids hold a
 * value. The typed getters return a fallback when their bit is unset, and merge copies only the
 * set entries of another instance.
 */
package net.lorralin

class Settings2 {
    // Bit i is set when values[i] holds a value.
    private var flags: Int = 0
    private val values: IntArray = IntArray(10)

    /**
     * Returns the slot even when it is unset, which gives 0 at first, so check isSet first.
     */
    fun valueAt(id: Int): Int {
        return values[id]
    }

    val headerTableSize: Int
        get() = if ((flags and 2) != 0) values[1] else -1

    val initialWindowSize: Int
        get() = if ((flags and 0x80) != 0) values[7] else 65535

    val maxConcurrentStreams: Int
        get() = if ((flags and 0x10) != 0) values[4] else Int.MAX_VALUE

    fun getValueOrDefault(defaultValue: Int): Int {
        return if ((flags and 0x20) != 0) values[5] else defaultValue
    }

    fun isSet(id: Int): Boolean {
        return ((1 shl id) and flags) != 0
    }

    fun merge(other: Settings2) {
        for (i in 0..<10) {
            if (other.isSet(i)) {
                setValue(i, other.valueAt(i))
            }
        }
    }

    fun setValue(id: Int, value: Int): Settings2 {
        // Ids outside 0..9 are ignored without error, and the bit mask is left unchanged.
        if (id >= 0 && id < values.size) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int {
        // Counts the set ids, so setting the same id twice still counts once.
        return Integer.bitCount(flags)
    }

    companion object
}
