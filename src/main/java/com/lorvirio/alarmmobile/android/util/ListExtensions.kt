package com.lorvirio.alarmmobile.android.util

/**
 * Returns the second element of the list. Throws [NoSuchElementException] if the list has fewer than two elements.
 */
fun <T> List<T>.second(): T {
    if (size < 2) {
        throw NoSuchElementException("Missing second element")
    } else {
        return this[1]
    }
}

/**
 * Drops every pair where either side is null and keeps the order of the rest. Example: [(1,"a"),
 * (null,"b")] gives [(1,"a")].
 */
fun <T, U> List<Pair<T?, U?>>.filterPairs(): List<Pair<T, U>> {
    return mapNotNull { (a, b) -> if (a != null && b != null) a to b else null }
}
