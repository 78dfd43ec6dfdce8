/*
 * A callback for a selected customer id, along with a Bundle of extra data.
 */
package systems

import android.os.Bundle

interface CustomerCallback {
    fun onCustomerSelected2(customerId: Int, extraData: Bundle)
}
