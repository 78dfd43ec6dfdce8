/*
 * Encodes the whole count, including its top direction bit, as big-endian bytes.
 */
package pake.model

import app.bytes.longToBytesBigEndian

fun SequenceCounter.toBytes(): ByteArray =
    count.longToBytesBigEndian()
