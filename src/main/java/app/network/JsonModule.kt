/*
 * Builds the Moshi instance used for JSON:API parsing in two steps. buildAdapterFactory registers
 * the seven built-in resource classes plus any extra resourceTypes. Its result must then be passed
 * to buildMoshi, which combines it with the date and time-zone adapters and any extra
 * jsonAdapters.
 */
package app.network

import com.elnorel.sdk.core.rest.Building
import com.elnorel.sdk.core.rest.DateJsonAdapter
import com.elnorel.sdk.core.rest.DoorReleaseRequest
import com.elnorel.sdk.core.rest.JsonApiAdapter
import com.elnorel.sdk.core.rest.Panel
import com.elnorel.sdk.core.rest.Tenant
import com.elnorel.sdk.core.rest.TimeZoneJsonAdapter
import com.elnorel.sdk.core.rest.Unit
import com.elnorel.sdk.core.rest.Unknown
import com.elnorel.sdk.core.rest.User
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.Resource
import moe.banana.jsonapi2.ResourceAdapterFactory

/**
 * Call [buildAdapterFactory] to build a [ResourceAdapterFactory] that can then be provided
 * to [buildMoshi].
 */
class JsonModule(
    /**
     * Extra adapters added to the [Moshi] builder.
     */
    private val jsonAdapters: Collection<JsonApiAdapter<*>>? = null,
    private val resourceTypes: Collection<Class<out Resource?>>? = null
) {
    fun buildAdapterFactory(): ResourceAdapterFactory {
        val builder = ResourceAdapterFactory.builder()
            .add(Building::class.java)
            .add(Tenant::class.java)
            .add(Unit::class.java)
            .add(User::class.java)
            .add(DoorReleaseRequest::class.java)
            .add(Panel::class.java)
            .add(Unknown::class.java)

        // A null or empty collection adds nothing, which leaves only the built-in types
        // registered.
        if (resourceTypes != null && !resourceTypes.isEmpty()) {
            for (type in resourceTypes) {
                builder.add(type)
            }
        }
        return builder.build()
    }

    fun buildMoshi(jsonApiAdapterFactory: ResourceAdapterFactory): Moshi {
        val factory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()
        val builder = Moshi.Builder()
            .add(jsonApiAdapterFactory)
            .add(DateJsonAdapter())
            .add(TimeZoneJsonAdapter())
            .addLast(factory)
        if (jsonAdapters != null && !jsonAdapters.isEmpty()) {
            for (adapter in jsonAdapters) {
                builder.add(adapter)
            }
        }
        return builder.build()
    }
}
