package app.customer2

import android.os.Bundle

// Define an interface for the callback
interface CustomerPermissionsListener {

    /**
     * Receives the same extraData Bundle the request carried, including its EXTRA_TIMESTAMP entry.
     */
    fun onCustomerSelected(selectedCustomerId: Int, extraData: Bundle?)

    /**
     * Called when the latest response has no usable customer item, permissions or id.
     */
    fun onUpdateFailed()
}
