/*
 * Declares a cache of web service responses that are looked up by their response class.
 */
package app.store2

import app.webservice.coroutine.ResponseBase

interface ResponseCache {
    /**
     * Each method takes a Class argument because T is erased at runtime and cannot pick out the
     * entry on its own.
     */
    fun <T : ResponseBase> hasResponse(responseClass: Class<T>): Boolean
    fun <T : ResponseBase> removeResponse(responseClass: Class<T>)
    fun <T : ResponseBase> getResponse(responseClass: Class<T>): T?
    /** getResponse under the name its older callers use. */
    fun <T : ResponseBase> getCachedResponse(responseClass: Class<T>): T? = getResponse(responseClass)
    fun <T : ResponseBase> putResponse(response: T)
    fun <T : ResponseBase> clearResponses(responseClass: Class<T>)
}
