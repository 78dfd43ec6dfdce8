/*
 * Loads the caller ID mappings from CallerIdStore on start, shows the first mapping's callerID as
 * the station name, and sets the save button from the ExportMonitoringContactActive filter.
 * Permission callbacks then send the view either to a fresh contact insert with those mappings or
 * to handling a contact URI saved earlier. Because mappings is only filled in onStart, the
 * permission callbacks must come after onStart. A denial recorded in permissionDenied changes what
 * the next onStart shows.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSSaveContactView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.torvavio.RequestClient
import org.apache.commons.lang3.StringUtils
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.callerid.CallerIdStore
import app.ambient.data.SystemGroupStore
import app.control.filter.ExportMonitoringContactActive
import app.core2.AlarmAppContract

class CSSaveContactPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    callerIDSharedPrefsProvider: CallerIdStore,
) : AlarmPresenterImpl<CSSaveContactView, LoginCommandHandler>(alarmApplication, msaManager, requestProcessor),
    CSSaveContactPresenter {

    /**
     * Filled in onStart; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mappings: ArrayList<CallerIDPhoneMapping>
    private val callerIDSharedPrefs: CallerIdStore = callerIDSharedPrefsProvider
    /**
     * Only ever set to true here, so after one denial each later onStart shows the permission
     * state instead of enabling save.
     */
    private var permissionDenied = false

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * A grant goes straight to a fresh insert and skips the saved-URI check that
     * onReadContactsPermissionUpdated makes.
     */
    override fun onContactsPermissionResult(hasReadContactsPermission: Boolean) {
        if (hasReadContactsPermission) {
            view?.let { view ->
                view.launchInsertContact(mappings)
            }
        } else {
            permissionDenied = true
            view?.let { view ->
                view.updatePermissionState()
            }
        }
    }

    override fun saveContactFromUri(uriString: String) {
        callerIDSharedPrefs.saveContactUri(uriString)
        view?.refresh()
    }

    override fun onCloseRequested() {
        view?.refresh()
    }

    override fun onStart() {
        super.onStart()

        mappings = callerIDSharedPrefs.getCallerIdMappings()
        // An empty list, or a first mapping with an empty callerID, leaves the station name as it
        // was.
        if (mappings.isNotEmpty() && mappings[0].callerID.isNotEmpty()) {
            view?.let { view ->
                view.setMonitoringStationName(mappings[0].callerID)
            }
        }

        // Filter inactive gives a disabled button; active after a denial gives only
        // updatePermissionState, and the button state is left unchanged; active with no denial
        // enables the button.
        if (validate(ExportMonitoringContactActive())) {
            if (permissionDenied) {
                view?.let { view ->
                    view.updatePermissionState()
                }
            } else {
                view?.let { view ->
                    view.setSaveButtonEnabled(true)
                }
            }
        } else {
            view?.let { view ->
                view.setSaveButtonEnabled(false)
            }
        }
    }

    override fun onReadContactsPermissionUpdated(hasReadContactsPermission: Boolean) {
        // The saved URI is read even when the permission branch below will not use it.
        val contactUri: String = callerIDSharedPrefs.getSavedContactUri()
        if (!hasReadContactsPermission) {
            view?.let { view ->
                view.requestContactsPermission()
            }
        } else if (StringUtils.isEmpty(contactUri)) {
            view?.let { view ->
                view.launchInsertContact(mappings)
            }
        } else {
            view?.let { view ->
                view.handleSavedContactUri(contactUri, mappings)
            }
        }
    }
}
