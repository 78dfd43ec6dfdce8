/*
 * Sealed base of Success and Failure; covariant parameters let each use Nothing for its unused
 * side.
 */
package app.socket

sealed class Result2<out Success, out Failure> {
}
