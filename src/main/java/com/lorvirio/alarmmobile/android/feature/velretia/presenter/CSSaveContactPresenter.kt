/*
 * Contract for the save-contact presenter on CSSaveContactView: it stores a chosen contact URI,
 * reacts to read-contacts permission changes and results, and handles a close request.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSSaveContactView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface CSSaveContactPresenter : BasePresenter<CSSaveContactView, LoginCommandHandler> {
    fun saveContactFromUri(uriString: String)
    fun onReadContactsPermissionUpdated(hasReadContactsPermission: Boolean)
    fun onContactsPermissionResult(hasReadContactsPermission: Boolean)
    fun onCloseRequested()
}
