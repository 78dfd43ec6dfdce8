/*
 * Declares the contract for the emergency contacts screen's presenter: it pairs a
 * CSEmergencyContactsView with the contacts API through BasePresenter, receives fetch results as a
 * ContactFetchCallback, and takes list updates, drags, clicks, contact picks and activity results
 * from the view.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSEmergencyContactsView
import app.ui.card.Measurable2
import alarm.requests.AlarmContactsApi as ContactsApi
import app.mvp.BasePresenter
import evvato.ContactFetchCallback

interface CSEmergencyContactsPresenter : BasePresenter<CSEmergencyContactsView, ContactsApi>, ContactFetchCallback {
    fun setCurrentItems(presentableList: List<Measurable2>)
    fun onDragEnded()
    fun onEditContact(contact: CSContact)
    fun onItemsChanged(presentableList: List<Measurable2>)
    fun onSubmit(presentableList: List<Measurable2>)
    fun onBackPressed(presentableList: List<Measurable2>): Boolean
    fun onItemClicked(csItemPresentable: Measurable2)
    /**
     * from and to are positions of the moved item within presentableList.
     */
    fun onItemMoved(presentableList: List<Measurable2>, from: Int, to: Int)
    fun onContactPicked(pickedContactUri: String)
    fun onDeleteContactResult(requestCode: Int, resultCode: Int)
    /**
     * saveAsEcv arrives alongside the request and result codes of the add-contact result.
     */
    fun onAddContactResult(requestCode: Int, resultCode: Int, saveAsEcv: Boolean)
    fun onAddContactClicked()
}
