package com.lorvirio.alarmmobile.android.feature.msa.businessobject

import android.os.Bundle

/**
 * Switches the app to another system (customer) of the login. The extras travel with the switch
 * to whoever listens for it.
 */
interface SystemSwitcher {
    fun switchSystem(customerId: Int, extraData: Bundle)
}
