/*
 * Result2 variant holding an error value; Nothing as its success type lets it stand for any
 * Result2.
 */
package app.socket

data class Failure<out Failure>(
    val reason: Failure
): Result2<Nothing,Failure>()
