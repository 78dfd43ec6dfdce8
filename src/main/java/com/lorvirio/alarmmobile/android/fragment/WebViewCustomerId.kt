/*
 * Stores a customer id under CUSTOMER_ID in the fragment's arguments, creating them if absent, and
 * returns the fragment for chaining.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.os.Bundle

infix fun <T : WebViewBasicFragment> T.addCustomerId(customerId: Int): T {
    val args = this.arguments ?: Bundle()
    args.putInt("CUSTOMER_ID", customerId)
    arguments = args

    return this
}
