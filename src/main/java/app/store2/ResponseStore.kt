package app.store2

import app.webservice.coroutine.ResponseBase
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the last response of each class in memory.
 */
class ResponseStore : ResponseCache {
    private val responses = ConcurrentHashMap<Class<*>, ResponseBase>()

    override fun <T : ResponseBase> hasResponse(responseClass: Class<T>): Boolean = responses.containsKey(responseClass)

    override fun <T : ResponseBase> removeResponse(responseClass: Class<T>) {
        responses.remove(responseClass)
    }

    override fun <T : ResponseBase> getResponse(responseClass: Class<T>): T? = responses[responseClass]?.let(responseClass::cast)

    override fun <T : ResponseBase> putResponse(response: T) {
        responses[response.javaClass] = response
    }

    /** Removes the stored responses of the class and of its subclasses. */
    override fun <T : ResponseBase> clearResponses(responseClass: Class<T>) {
        responses.keys.removeAll { responseClass.isAssignableFrom(it) }
    }

    fun clear() = responses.clear()
}
