/*
 * View-callback contract for requesting customer info by id, with server-error flags and an
 * optional bundle tag.
 */
package app.customer

import android.os.Bundle
import app.controller.ViewCallbacks

interface CustomerRequestListener : ViewCallbacks {
    fun requestCustomerInfo(
        selectedCustomerId: Int,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        incrementalBundleTag: Bundle?
    )
}
