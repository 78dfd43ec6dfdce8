/*
 * Single operation a view calls to start the router settings request.
 */
package app.profiles

import app.controller.ViewCallbacks

interface SettingsActions : ViewCallbacks {
    fun requestSettings()
}
