/*
 * Keeps one shared customization object; customRoutes replaces it and reset clears it to null.
 */
package ai.nami.sdk.routing.pairing.routing

internal object NamiPairingRoutes {
    var customRoute: NamiPairingCustomizationRouting? = null
        private set

    internal fun customRoutes(routes: NamiPairingCustomizationRouting) {
        customRoute = routes
    }

    fun reset() {
        this.customRoute = null
    }
}
