/*
 * Converts between sets of integers and their decimal strings, giving an empty HashSet for null
 * input.
 */
package com.lorvirio.alarmmobile.android.util

fun convertIntSetToStringSet(intSet: Set<Int>?): Set<String> = intSet?.map { it.toString() }?.toHashSet() ?: hashSetOf()

/**
 * toInt throws NumberFormatException if any string is not a valid integer.
 */
fun convertStringSetToIntSet(stringSet: Set<String>?): Set<Int> = stringSet?.map { it.toInt() }?.toHashSet() ?: hashSetOf()
