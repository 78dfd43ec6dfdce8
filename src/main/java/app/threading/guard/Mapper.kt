/*
 * Function type from P to R, with nothing added.
 */
package app.threading.guard

interface Mapper<P, R> : (P) -> R
