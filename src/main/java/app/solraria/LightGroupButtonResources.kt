/*
 * Looks up light group button resources. In this build the lookup only logs a debug message and
 * always returns null, ignoring the context argument.
 */
package app.solraria

import android.content.Context
import app.cache2.StateHolder
import app.util4.Logger2

object LightGroupButtonResources {
    private val resourceCache = StateHolder<LightGroupButtonResource>()

    @JvmStatic
    fun getLightGroupButtonResource(@Suppress("UNUSED_PARAMETER") context: Context): LightGroupButtonResource? {
        Logger2.logDebug("Non adt build is retrieving an adt specific button resource for light groups")
        return null
    }
}
