/*
 * Adds the TeldeZo info request to the view callbacks.
 */
package app.normeren

import app.controller.ViewCallbacks

interface TeldeZoInfoView: ViewCallbacks {
    fun requestTeldeZoInfo()
}
