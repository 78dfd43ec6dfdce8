/*
 * Joins values as delimited JSON and splits delimited strings back into typed lists.
 */
@file:JvmName("StringListKt")

package app.util3

fun List<Any>.joinAsJson(delimiter: String = ";"): String =
    joinToString(separator = delimiter) { GsonHolder.gson.toJson(it) }

fun parseIntList(dsv: String?, delimiter: String = ";"): List<Int> = split(dsv, delimiter) { it.toInt() }

fun <T> split(dsv: String?, delimiter: String, transform: (String) -> T): List<T> {
    val stringValue = dsv
    if (stringValue.isNullOrEmpty()) return listOf()

    return stringValue.split(delimiter)
        .dropLastWhile { it.isEmpty() }
        .map(transform)
}
