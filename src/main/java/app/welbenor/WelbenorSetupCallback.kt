/*
 * Callback with one method for the loaded Welbenor profile model and one for the loaded emergency
 * contact list.
 */
package app.welbenor

import app.contact.EmergencyContactListItem
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel

interface WelbenorSetupCallback {
    fun onProfileLoaded(profileModel: WelbenorProfileModel)
    fun onEmergencyContactsLoaded(emergencyContacts: List<EmergencyContactListItem>)
}
