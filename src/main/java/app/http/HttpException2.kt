/*
 * Sealed hierarchy of HTTP failures, each carrying a status code and an HttpErrorMessage whose
 * debug text becomes the Throwable message. Two subclasses fix the code to 401 or 404.
 */
package app.http

import java.net.HttpURLConnection

sealed class HttpException2(val errorCode: Int, val errorMessage: HttpErrorMessage) : Throwable(message = errorMessage.debugErrorMessage) {

    /**
     * Open, so the two fixed-code classes below can extend it; it also accepts any errorCode
     * directly.
     */
    open class ApiException2(errorCode: Int, errorResponse: HttpErrorMessage) : HttpException2(errorCode, errorResponse)
    /**
     * Only the debug message is set, so serverErrorMessage stays empty; NotFoundException2 works
     * the same way.
     */
    class UnauthorizedException2(message: String) : ApiException2(HttpURLConnection.HTTP_UNAUTHORIZED, HttpErrorMessage(message))
    class NotFoundException2(message: String) : ApiException2(HttpURLConnection.HTTP_NOT_FOUND, HttpErrorMessage(message))
}
