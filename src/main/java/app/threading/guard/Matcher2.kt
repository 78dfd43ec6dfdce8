/*
 * Function from P to R that also reports whether a value matches.
 */
package app.threading.guard

interface Matcher2<P, R> : (P) -> R {
    fun matches(value: P): Boolean
}
