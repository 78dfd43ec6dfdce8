/*
 * Normalizes an Int by mapping 99 to 100 and leaving every other value unchanged.
 */
package app.solraria

fun Int.normalize(): Int {
    return if (this == 99) 100 else this
}
