package app.requests2

import app.controller.ViewCallbacks

/**
 * Calls the settings view makes into its controller, on top of ViewCallbacks.
 */
interface SettingsActions : ViewCallbacks {
    fun onToggleChanged(isChecked: Boolean)
    fun requestSync()
    fun loadCustomer(customerId: Int)
}
