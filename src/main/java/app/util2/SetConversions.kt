/*
 * Null-tolerant set conversions: a null set gives an empty HashSet, and each result is a new
 * HashSet.
 */
package app.util2

fun Set<Int>?.toLongSetFromInts(): Set<Long> =
    this?.map { it.toLong() }?.toHashSet() ?: hashSetOf()

fun Set<Int>?.toStringSetFromInts(): Set<String> =
    this?.map { it.toString() }?.toHashSet() ?: hashSetOf()

fun Set<Long>?.toStringSetFromLongs(): Set<String> =
    this?.map { it.toString() }?.toHashSet() ?: hashSetOf()

/**
 * Throws NumberFormatException on any non-numeric string, such as "12a".
 */
fun Set<String>?.toIntSetFromStrings(): Set<Int> =
    this?.map { it.toInt() }?.toHashSet() ?: hashSetOf()

fun Set<String>?.toLongSetFromStrings(): Set<Long> =
    this?.map { it.toLong() }?.toHashSet() ?: hashSetOf()
