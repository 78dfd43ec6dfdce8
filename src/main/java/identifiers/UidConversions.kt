package identifiers

/**
 * A device uid as the API sends it (an unsigned decimal that may pass Long.MAX_VALUE), kept in a
 * Long with the same bits.
 */
fun String.toUidLong(): Long = toULong().toLong()
