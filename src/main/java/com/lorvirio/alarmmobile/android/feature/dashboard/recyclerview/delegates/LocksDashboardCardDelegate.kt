/*
 * Shows an error dialog for the locks card when a lock/unlock response carries an error message,
 * and names the locks list and lock/unlock requests as relevant. The dialog is built by
 * DialogFactory with the injected listener and handed to the CardDialogShower under this card's
 * tag.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import feature.locks.LockUnlockLocksRequest
import feature.locks.GetLocksListRequest
import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.LockUnlockLocksResponse
import dialogs.DialogFactory
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

/**
 * Implementation of DashboardCardDelegate for Locks
 */
class LocksDashboardCardDelegate(private val cardDialogShower: CardDialogShower,
        private val dialogListener: DialogListener,
        private val tag: String?) : DashboardCardDelegate {

    /**
     * Any response that is not a LockUnlockLocksResponse, null included, is ignored, and extraData
     * is never read.
     */
    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        if (response is LockUnlockLocksResponse) {
            val errorMessage = response.errorMessage

            // Only a null or empty message is skipped: a message of a single space still opens a
            // dialog, because isNotEmpty does not trim.
            if (errorMessage != null && errorMessage.isNotEmpty()) {
                cardDialogShower.showFragmentDialog(
                        DialogFactory.createErrorMessageDialog(
                                dialogListener,
                                errorMessage,
                                LOCK_NOT_SECURELY_ENROLLED_REQUEST_CODE
                        ), tag)
            }
        }
    }

    override val relevantRequests : Set<String> = hashSetOf(
            GetLocksListRequest::class.java.canonicalName,
            LockUnlockLocksRequest::class.java.canonicalName)

    companion object {
        private const val LOCK_NOT_SECURELY_ENROLLED_REQUEST_CODE = 123
    }
}
