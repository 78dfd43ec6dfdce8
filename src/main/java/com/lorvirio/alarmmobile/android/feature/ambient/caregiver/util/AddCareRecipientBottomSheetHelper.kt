/*
 * Routes the result of the add-care-recipient dialog to a navigation callback, chosen by the
 * request code and result code.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientAddCareRecipientNavigationListener

class AddCareRecipientBottomSheetHelper {
    fun handleDialogResult(requestCode: Int, resultCode: Int, listener: AmbientAddCareRecipientNavigationListener) {
        when (requestCode) {
            // Only request code 101 is handled, and only result codes 10 and 11 navigate; any
            // other pair does nothing.
            101 -> {
                when (resultCode) {
                    10 -> listener.goToSelectLoginFragment()
                    11 -> listener.goToLoginInfoFragment()
                }
            }
        }
    }
}
