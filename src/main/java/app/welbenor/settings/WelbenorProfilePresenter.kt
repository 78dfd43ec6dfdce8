/*
 * Fills settings and setup views from webservice responses held by the application. loadNotes and
 * loadProfile ask the application for a response and return silently when it gives null, then
 * delegate to showFirstNote and bindProfile, which can also be called directly with a response.
 * The same profile model object is reused. Each bind overwrites its name, phone and PIN fields
 * before the view receives it, so any view keeping the earlier reference sees the new values.
 */
package app.welbenor.settings

import app.contact.EmergencyContactListItem
import app.core2.AlarmAppContract
import app.welbenor.WelbenorSetupCallback
import app.timeline.model.NoteModel
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSettingsView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response.GetWelbenorNotesResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelEmergencyContact

class WelbenorProfilePresenter(
    private var profileModel: WelbenorProfileModel = WelbenorProfileModel(),
) {
    fun loadNotes(application: AlarmAppContract, view: WelbenorSettingsView) {
        val response =
            application.getResponse(GetWelbenorNotesResponse::class.java) ?: return
        showFirstNote(response, view)
    }

    fun showFirstNote(response: GetWelbenorNotesResponse, view: WelbenorSettingsView) {
        val firstNote = response.welbenorNotesResponse.welbenorNotes.firstOrNull()
        if (firstNote != null) {
            view.showNote(NoteModel(firstNote))
        } else {
            // With no notes, the view gets onWelbenorEnabled instead of a note.
            view.onWelbenorEnabled()
        }
    }

    fun loadProfile(
        application: AlarmAppContract,
        view: WelbenorSetupCallback,
        isCheckInEnabled: Boolean = false,
    ) {
        val response = application.getResponse(GetPelreRelProfileResponse::class.java) ?: return
        bindProfile(response, view, isCheckInEnabled)
    }

    fun bindProfile(
        response: GetPelreRelProfileResponse,
        view: WelbenorSetupCallback,
        isCheckInEnabled: Boolean = false,
    ) {
        // A response without a first profile leaves the model and the view untouched.
        val rawProfile = response.firstProfile ?: return
        with(profileModel) {
            firstName = rawProfile.firstName
            lastName = rawProfile.lastName
            phoneNumber = rawProfile.phoneNumberInternationalFormat
            pin = rawProfile.pin
        }
        view.onProfileLoaded(profileModel)

        val contacts = toEmergencyContacts(rawProfile.emergencyContacts)
        view.onEmergencyContactsLoaded(contacts)

        // Snooze duration is shown only when check-in is enabled and the callback is also a
        // settings view.
        if (isCheckInEnabled && view is WelbenorSettingsView) {
            view.showSnoozeDuration(rawProfile.checkInSnoozeDuration)
        }
    }

    private fun toEmergencyContacts(contacts: List<PelreRelEmergencyContact>): List<EmergencyContactListItem> {
        return contacts.map {
            // Contacts without an id get -1, and the list keeps the response's order.
            EmergencyContactListItem(
                id = it.id ?: -1,
                name = it.name,
                phoneNumber = it.phoneNumberInternationalFormat,
                isPrimary = it.isPrimary
            )
        }
    }
}
