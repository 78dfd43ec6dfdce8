/*
 * debugErrorMessage becomes HttpException2's Throwable message, and serverErrorMessage defaults to
 * empty.
 */
package app.http

data class HttpErrorMessage(
        val debugErrorMessage: String,
        val serverErrorMessage: String = ""
)
