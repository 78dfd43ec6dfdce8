/*
 * Holds one process-wide NamiPositioningCustomizingRouting, set only from inside the module, which
 * reset puts back to null.
 */
package ai.nami.sdk.routing.positioning.routing

object NamiPositioningRoutes {

    var customRoute: NamiPositioningCustomizingRouting? = null
        private set

    internal fun customRoutes(routes: NamiPositioningCustomizingRouting) {
        customRoute = routes
    }

    fun reset() {
        customRoute = null
    }

}
