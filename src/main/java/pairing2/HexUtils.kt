/*
 * Formats bytes as lowercase hex, two digits each, so -1 becomes ff.
 */
package pairing2

fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }
