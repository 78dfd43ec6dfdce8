/*
 * Result2 variant holding a success value; Nothing as its failure type lets it stand for any
 * Result2.
 */
package app.socket

data class Success<out Success>(
    val value: Success
):Result2<Success,Nothing>()
