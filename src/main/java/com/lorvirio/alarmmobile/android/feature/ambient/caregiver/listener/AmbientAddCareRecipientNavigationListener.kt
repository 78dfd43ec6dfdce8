/*
 * Three no-argument navigation callbacks; implementers decide what each one shows.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener

interface AmbientAddCareRecipientNavigationListener {
    fun goToSelectLoginFragment()
    fun goToLoginInfoFragment()
    fun showAddCareRecipientDialog()
}
