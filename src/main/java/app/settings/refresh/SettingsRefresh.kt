/*
 * Declares the single refresh action for app status in settings.
 */
package app.settings.refresh

import app.controller.ViewCallbacks

interface SettingsRefresh : ViewCallbacks {

    /**
     * Refresh app status.
     */
    fun refresh()
}
