/*
 * Defines the calls a presenter makes to drive the emergency contacts screen. These switch between
 * loading, content and error states, replace or reorder the shown list, report contact limits, and
 * toggle drag mode. Others open the add, discard, edit and view screens.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import app.capability.MvpView
import app.ui.card.Measurable2 as CSItemPresentable

import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CSEmergencyContactsPresenter

/**
 * Emergency Contact list screen
 * Allows fragment to communicate with presenter with eventual changes to its View
 */
interface CSEmergencyContactsView : MvpView<CSEmergencyContactsPresenter> {

    fun showLoading()

    fun hideLoading()

    fun onContactsEmpty()

    fun requestContactsPermission()

    fun onContactClicked(contact: CSContact)

    fun setContacts(presentableList: List<CSItemPresentable>)

    fun moveContact(from: Int, to: Int)

    fun showMaxContactsReached(maxAllowedNumOfContacts: Int)

    fun showMinContactsReached(minAllowedNumOfContacts: Int)

    fun showEcvMinContactsReached(minAllowedNumOfEcvContacts: Int)

    fun showEcvMaxContactsReached(maxAllowedNumOfEcvContacts: Int)

    /**
     * The fragment's implementation turns on dragging in the adapter, shows save and hides sort.
     */
    fun enterDragMode()

    fun exitDragMode()

    fun showContent()

    fun showError()

    fun hideEmptyState()

    fun showAddContactDialog(isEcv: Boolean)

    fun showDiscardChangesDialog()

    fun showEditContact(contact: CSContact?, isEcv: Boolean)

    fun showViewContact(contact: CSContact)
}
