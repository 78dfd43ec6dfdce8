/*
 * Two generic functions that return their argument unchanged.
 */
package app.settingsutil

fun <T> identity(input: T): T = input
fun <T> self(instance: T): T = instance
