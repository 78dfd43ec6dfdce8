/*
 * Declares the contact import dialog's presenter contract. It joins the base recyclable-items
 * dialog presenter with the contact fetch callback, and adds handling for a clicked contact entry
 * and for starting a fetch from a contact URI.
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.presenter

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.BaseRecyclableItemsDialogPresenter
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem
import com.lorvirio.alarmmobile.android.feature.importcontact.ui.ImportContactView

import app.controller.LoginCommandHandler

import app.dashboard.items.BaseItem

import evvato.ContactFetchCallback

interface ImportContactPresenter : BaseRecyclableItemsDialogPresenter<ImportContactView, LoginCommandHandler>, ContactFetchCallback {

    fun onItemClicked(clickablePresentableItem: BaseItem<ContactInfoItem>?)
    fun fetchContact(selectedContactUri: String)
}
