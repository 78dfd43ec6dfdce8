/*
 * Operations a view calls to list router profiles and toggle one.
 */
package app.profiles

import app.controller.ViewCallbacks

interface ProfileActions : ViewCallbacks {
    fun setProfileEnabled(controllerId: Int, profileId: String, isEnabled: Boolean)
    fun requestProfiles()
}
