package com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util

/** Whether the user still wants to be warned about outdated Google Play services. */
interface SharedPreferenceHelper {
    fun shouldShowGooglePlayServicesWarning(): Boolean

    fun updateNeverShowGooglePlayServicesWarning(neverShowAgain: Boolean)
}
