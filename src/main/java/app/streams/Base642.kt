/*
 * Converts between bytes and Base64 text. decode accepts both alphabets at once and skips
 * whitespace, while encode emits padded output in the alphabet it is passed.
 */
package app.streams

import okio.Buffer

private val STANDARD_ALPHABET = Buffer().writeUtf8(
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopq" +
            "rstuvwxyz0123456789+/",
).readByteArray()

private val URL_SAFE_ALPHABET = Buffer().writeUtf8(
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopq" +
            "rstuvwxyz0123456789-_",
).readByteArray()

/** Decodes Base64 (standard or URL-safe alphabet); returns null for malformed input. */
internal fun String.decode(): ByteArray? {
    // Trailing padding and whitespace are trimmed first, because a '=' inside the loop is
    // rejected.
    var limit = length
    while (limit > 0) {
        val c = this[limit - 1]
        if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
            break
        }
        limit--
    }
    // Upper bound on output: 4 characters give 3 bytes, so limit 8 gives 6. Embedded whitespace
    // makes the buffer too large, which copyOf trims.
    val buf = ByteArray((limit * 6L / 8L).toInt())
    var oi = 0
    var accum = 0
    var shift = 0

    for (pos in 0..<limit) {
        val c = this[pos]
        val decoded: Int = if (c.code in 'A'.code..'Z'.code) {
            c.code - 'A'.code
        } else if (c.code in 'a'.code..'z'.code) {
            c.code - 'a'.code + 26
        } else if (c.code in '0'.code..'9'.code) {
            c.code - '0'.code + 52
        } else if (c.code == '+'.code || c.code == '-'.code) {
            62
        } else if (c.code == '/'.code || c.code == '_'.code) {
            63
        } else if (c.code == '\n'.code || c.code == '\r'.code || c.code == ' '.code || c.code == '\t'.code) {
            continue
        } else {
            return null
        }
        // Each character adds 6 bits. High bits are never cleared, but every toByte keeps only the
        // low 8.
        accum = accum shl 6 or decoded
        shift++

        if (shift % 4 == 0) {
            buf[oi++] = (accum shr 16).toByte()
            buf[oi++] = (accum shr 8).toByte()
            buf[oi++] = (accum).toByte()
        }
    }

    when (shift % 4) {
        // One leftover character holds only 6 bits, too few to make a byte.
        1 -> {
            return null
        }
        // Twelve leftover bits are moved up to 24 so bits 16 to 23 form one byte. For example,
        // "TQ" gives accum 1232 and byte 77.
        2 -> {
            buf[oi++] = (accum shl 12 shr 16).toByte()
        }
        // Eighteen bits are padded to 24, which yields two bytes.
        3 -> {
            accum = accum shl 6
            buf[oi++] = (accum shr 16).toByte()
            buf[oi++] = (accum shr 8).toByte()
        }
    }

    return if (oi == buf.size) {
        buf
    } else {
        buf.copyOf(oi)
    }
}

/** Encodes these bytes as padded Base64 using the given alphabet. */
internal fun ByteArray.encode(map: ByteArray = STANDARD_ALPHABET): String {
    val octets = this
    // Rounds up to whole 3-byte groups of 4 characters, so 5 bytes give 8 characters.
    val out = ByteArray((octets.size + 2) / 3 * 4)
    val remaining = octets.size - octets.size % 3
    var oi = 0
    var ip = 0

    while (ip < remaining) {
        val i0 = octets[ip++]
        val i1 = octets[ip++]
        val i2 = octets[ip++]
        out[oi++] = map[(i0.toInt() and 0xff) shr 2]
        out[oi++] = map[((i0.toInt() and 0x03) shl 4) or ((i1.toInt() and 0xff) shr 4)]
        out[oi++] = map[((i1.toInt() and 0x0f) shl 2) or ((i2.toInt() and 0xff) shr 6)]
        out[oi++] = map[i2.toInt() and 0x3f]
    }

    // A 1-byte tail adds "==" and a 2-byte tail adds "=". For example, byte 77 encodes as "TQ==".
    when (octets.size - remaining) {
        1 -> {
            val i0 = octets[ip]
            out[oi++] = map[(i0.toInt() and 0xff) shr 2]
            out[oi++] = map[((i0.toInt() and 0x03) shl 4)]
            out[oi++] = ('=').code.toByte()
            out[oi] = ('=').code.toByte()
        }
        2 -> {
            val i0 = octets[ip]
            val i1 = octets[ip + 1]
            out[oi++] = map[(i0.toInt() and 0xff) shr 2]
            out[oi++] = map[((i0.toInt() and 0x03) shl 4) or ((i1.toInt() and 0xff) shr 4)]
            out[oi++] = map[((i1.toInt() and 0x0f) shl 2)]
            out[oi] = ('=').code.toByte()
        }
    }

    return out.decodeToString()
}
