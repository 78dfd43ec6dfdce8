/*
 * Pair-list helpers: drop pairs with either side null, and read the second element or throw
 * NoSuchElementException.
 */
package app.util2

fun <T : Any, U : Any> List<Pair<T?, U?>>.filterNotNullPairs(): List<Pair<T, U>> =
    mapNotNull { (first, second) -> first?.let { f -> second?.let { s -> f to s } } }

fun <T> List<T>.getSecond() : T {
    if (size < 2) {
        throw NoSuchElementException("Missing second element")
    }
    return get(1)
}
