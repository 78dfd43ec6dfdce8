/*
 * Null-or-empty check for any collection, exposed to Java as CollectionKt.
 */
@file:JvmName("CollectionKt")

package app.util3

fun isNullOrEmpty(collection: Collection<*>?): Boolean {
    return collection == null || collection.isEmpty()
}
