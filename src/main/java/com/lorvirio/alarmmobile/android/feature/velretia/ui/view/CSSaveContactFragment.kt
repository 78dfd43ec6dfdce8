/*
 * Drives the save-contact screen, which writes caller ID phone numbers into a device contact
 * through the system contacts app. The presenter decides each step: the fragment forwards button
 * clicks, the READ_CONTACTS permission result and the contacts-app results to it, and carries out
 * the view calls it makes back. A save either updates an existing contact found by querying its
 * URI or starts an insert, and a successful insert hands the new contact URI back to the presenter
 * through saveContactFromUri. The lateinit view fields are set only in onCreateView, so the view
 * methods must not run before it.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.binding2.SaveContactBinding
import app.callerid.CallerIdPreferences
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CSSaveContactPresenter
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CSSaveContactPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import contacts.ContactIntentFactory
import app.controller.LoginCommandHandler
import app.ambient.data.SystemGroupStoreDelegate
import app.util4.Logger2
import app.ui.permission.SinglePermissionRequester
import app.ui.permission.isPermissionGrantedFor
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ui.ViewUtils

class CSSaveContactFragment :
    AlarmMvpFragment<LoginCommandHandler, CSSaveContactView, CSSaveContactPresenter>(),
    CSSaveContactView {

    /**
     * Nulled in onDestroyView so the inflated layout is not held past the view's lifetime.
     */
    private var binding: SaveContactBinding? = null
    private val permissionRequester = SinglePermissionRequester(this, ::onPermissionResult)
    /**
     * Both launchers are registered in property initializers, so registration happens at
     * construction, before the fragment is created, as the Activity Result API requires.
     */
    private val saveContactLauncher = registerForActivityResult(StartActivityForResult(), ::onContactInserted)
    private val updateContactLauncher = registerForActivityResult(StartActivityForResult(), ::onContactUpdated)
    private lateinit var monitoringStationName: TextView
    private lateinit var saveContactHelpText: TextView
    private lateinit var saveContactButton: Button

    override fun getTitleId() = StringResources.save_contact
    override fun isTransitionEnabled() = true
    override fun isBackArrowShown() = true
    override fun isCompactLayout() = false
    override fun usesAndroidPermissionDelegate() = true
    override fun isRefreshable() = true

    companion object {
        fun newInstance() = CSSaveContactFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SaveContactBinding.inflate(inflater, container, false)
        binding?.let {
            monitoringStationName = it.monitoringStationName
            saveContactHelpText = it.saveContactHelpText
            saveContactButton = it.saveContactButton
            // Each click re-reads the READ_CONTACTS grant at that moment instead of relying on an
            // earlier state, and the presenter chooses what to do with it.
            saveContactButton.setOnClickListener {
                presenter.onReadContactsPermissionUpdated(isPermissionGrantedFor(Manifest.permission.READ_CONTACTS))
            }
        }
        return binding?.root
    }

    private fun onPermissionResult(isGranted: Boolean) {
        presenter.onContactsPermissionResult(isGranted)
    }

    /**
     * Only RESULT_OK closes the screen; a cancelled edit leaves the user here.
     */
    private fun onContactUpdated(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            Logger2.logDebugPii("Contact updated with uri: ${activityResult.data?.dataString}")
            presenter.onCloseRequested()
        }
    }

    /**
     * The new contact's URI is forwarded only when the result is RESULT_OK and carries data; any
     * other result is ignored.
     */
    private fun onContactInserted(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            Logger2.logDebugPii("Contact inserted with uri: ${activityResult.data?.dataString}")
            activityResult.data?.dataString?.let {
                presenter.saveContactFromUri(it)
            }
        }
    }

    override fun requestContactsPermission() {
        permissionRequester.request(Manifest.permission.READ_CONTACTS)
    }

    override fun handleSavedContactUri(savedContactUri: String, callerIDMappings: ArrayList<CallerIDPhoneMapping>) {
        // The cursor is null when the fragment has no context or the query returns none, and then
        // nothing is launched.
        val cursor = context?.contentResolver?.query(Uri.parse(savedContactUri), null, null, null, null)

        cursor?.let {
            // A first row means the URI still matches a contact, so the update intent is built
            // from that row; an empty cursor means no match, so a new contact is inserted instead.
            if (it.moveToFirst()) {
                updateContactLauncher.launch(ContactIntentFactory.buildUpdateIntent(cursor, callerIDMappings,
                    getString(StringResources.monitoring_station)))
            } else {
                launchInsertContact(callerIDMappings)
            }
        }
        // Closed only after the intent is built, because buildUpdateIntent reads from the cursor.
        cursor?.close()
    }

    override fun launchInsertContact(callerIDMappings: ArrayList<CallerIDPhoneMapping>) {
        val intent = ContactIntentFactory.buildInsertIntent(callerIDMappings, getString(StringResources.monitoring_station))
        saveContactLauncher.launch(intent)
    }

    override fun setMonitoringStationName(name: String) {
        monitoringStationName.text = name
    }

    override fun refresh() {
        clearFilters()
    }

    override fun createPresenter(): CSSaveContactPresenter {
        // The caller ID preferences are built from viewContext at the moment the presenter is
        // created.
        return (CSSaveContactPresenterImpl(alarmApplication, SystemGroupStoreDelegate(),
            SessionManager2(), CallerIdPreferences(viewContext)))
    }

    /**
     * Updates the save button and the help text for the current contacts permission.
     */
    override fun updatePermissionState() {
        // The grant is read here rather than passed in, so the button and the help text both match
        // the current state; the help text shows only while the permission is missing.
        val hasReadPermission = isPermissionGrantedFor(Manifest.permission.READ_CONTACTS)
        ViewUtils.setEnabled(saveContactButton, hasReadPermission)
        saveContactHelpText.text = String.format(getString(StringResources.save_contact_permission_helptext), getString(
            StringResources.app_name))
        saveContactHelpText.visibility = if (hasReadPermission) View.GONE else View.VISIBLE
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        ViewUtils.setEnabled(saveContactButton, isEnabled)
        // Disabling leaves any existing listener in place; enabling attaches the same click
        // handler that onCreateView sets.
        if (isEnabled) {
            saveContactButton.setOnClickListener {
                presenter.onReadContactsPermissionUpdated(isPermissionGrantedFor(Manifest.permission.READ_CONTACTS))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
