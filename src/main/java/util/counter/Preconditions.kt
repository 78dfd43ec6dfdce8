/*
 * check ignores its argument; within util.counter it takes precedence over kotlin.check.
 */
package util.counter

internal fun check(value: Boolean) { /* no-op */
}
