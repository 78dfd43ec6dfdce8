/*
 * Null-tolerant content equality for primitive arrays, each delegating to Arrays.equals: two nulls
 * are equal, one null is not, otherwise length and elements must match.
 */
package app.baa.arrays

import java.util.Arrays

fun ShortArray?.shortArraysEqual(other: ShortArray?): Boolean =
    Arrays.equals(this, other)

fun IntArray?.intArraysEqual(other: IntArray?): Boolean =
    Arrays.equals(this, other)

fun ByteArray?.byteArraysEqual(other: ByteArray?): Boolean =
    Arrays.equals(this, other)

fun LongArray?.longArraysEqual(other: LongArray?): Boolean =
    Arrays.equals(this, other)
