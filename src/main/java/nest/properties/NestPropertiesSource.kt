/*
 * Declares the Nest properties operations: listener registration, fetching the properties,
 * deriving the name and id strings, and clearing the cache.
 */
package nest.properties

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse

interface NestPropertiesSource {
    fun addListener(listener : NestPropertiesListener)
    fun removeListener(listener : NestPropertiesListener)
    fun getProperties(): GetNestPropertiesResponse?
    fun getNestName(): String
    fun getNestId(): String
    fun clear()
}
