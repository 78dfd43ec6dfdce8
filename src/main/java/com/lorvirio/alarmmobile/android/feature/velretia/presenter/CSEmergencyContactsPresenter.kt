package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSEmergencyContactsView
import app.ui.card.Measurable2
import requests.ContactsApi
import app.mvp.BasePresenter
import evvato.ContactFetchCallback

/**
 * Besides driving CSEmergencyContactsView with ContactsApi, implementations also act as the
 * ContactFetchCallback, so they receive the results of contact fetches themselves.
 */
interface CSEmergencyContactsPresenter : BasePresenter<CSEmergencyContactsView, ContactsApi>, ContactFetchCallback {
    fun refresh()
    fun onAddClicked()
    fun onContactSelected(contact: CSContact)
    fun showItems(presentableList: List<Measurable2>)
    fun updateItems(presentableList: List<Measurable2>)
    fun saveItems(presentableList: List<Measurable2>)
    fun hasSelectedItems(presentableList: List<Measurable2>): Boolean
    fun onItemClicked(csItemPresentable: Measurable2)
    /**
     * The from and to values are positions within presentableList.
     */
    fun onItemMoved(presentableList: List<Measurable2>, from: Int, to: Int)
    fun onContactPicked(pickedContactUri: String)
    fun onActivityResult(requestCode: Int, resultCode: Int)
    fun onContactPickResult(requestCode: Int, resultCode: Int, saveAsEcv: Boolean)
    fun onAddContactsClicked()
}
