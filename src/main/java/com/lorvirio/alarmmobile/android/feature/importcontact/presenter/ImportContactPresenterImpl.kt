/*
 * Drives the contact import dialog. fetchContact loads the selected contact on the executor.
 * onContactFetched turns its phone numbers and emails into unchecked rows, shows them and fills
 * the model's name, and updateView then reveals the content and the buttons. Each row click adds
 * or removes that row's value in the mobile or email list according to its checked flag, and the
 * model, which holds those same lists, is pushed to the view. onDestroy shuts the executor down.
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.presenter

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources

import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.BaseRecyclableItemsDialogPresenterImpl
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ImportContactInfoModel
import com.lorvirio.alarmmobile.android.feature.importcontact.ui.ImportContactView

import app.ambient.data.SystemGroupStore

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler

import app.core2.AlarmAppContract

import app.dashboard.items.BaseItem

import app.torvavio.RequestClient

import wr.ContactInfoRow

import evvato.ContactKind
import evvato.ContactLoader

import java.util.concurrent.ExecutorService

class ImportContactPresenterImpl(
        alarmApplication: AlarmAppContract,
        msaManager: SystemGroupStore,
        requestProcessor: RequestClient,
        private val executorService: ExecutorService
) : BaseRecyclableItemsDialogPresenterImpl<ImportContactView, LoginCommandHandler, ContactInfoRow>(
        alarmApplication,
        msaManager,
        requestProcessor
), ImportContactPresenter {

    /**
     * Set once a fetch succeeds; a non-null value stops fetchContact from loading again and lets
     * onStart redraw the view.
     */
    private var contact: CSContact? = null
    /**
     * Rows handed to the base class through loadItems, replaced as a whole on each fetch.
     */
    private var items: ArrayList<ContactInfoRow> = ArrayList()
    private val model: ImportContactInfoModel = ImportContactInfoModel()
    /**
     * Values of the currently checked mobile and email rows; the model is given these same list
     * objects on every click.
     */
    private val mobileNumbers = ArrayList<String>()
    private val emailAddresses = ArrayList<String>()


    override fun loadItems(): ArrayList<ContactInfoRow> {
        return items
    }

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    fun setContact(contact: CSContact?) {
        this.contact = contact
    }

    override fun onResume6() {
        super.onResume6()
        // Hides the buttons on each resume; updateView shows them again.
        view?.hideDialogButtons()
    }

    override fun onContactFetched(fetchedContact: CSContact) {
        // Phone numbers come first and emails after, all unchecked, so the row order follows this
        // concatenation.
        items = createItemList(
                fetchedContact.phoneNumbers.map {
                    ContactInfoItem(ContactKind.MOBILE, it.label, it.number, false)
                } +
                        fetchedContact.emails.map {
                            ContactInfoItem(ContactKind.EMAIL, it.emailTypeLabel, it.emailAddress, false)
                        }
        )

        // The contact is stored before updateView so the subtitle can use it, and the name is set
        // on the model before the model goes to the view.
        setContact(fetchedContact)
        showItems(items)
        model.setFirstName(fetchedContact.firstName)
        model.setLastName(fetchedContact.lastName)
        updateView(contact)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown the executor takes no new tasks.
        executorService.shutdown()
    }

    override fun onStart() {
        super.onStart()
        contact?.let { updateView(it) }
    }

    override fun onItemClicked(clickablePresentableItem: BaseItem<ContactInfoItem>?) {
        clickablePresentableItem?.let { updateContactItem(it.item) }
        // Passing the live lists each time keeps the model in step with every toggle made so far.
        model.setPhoneNumbers(mobileNumbers)
        model.setEmailAddresses(emailAddresses)
        view?.setCollectedContactInfo(model)
    }

    // Loads the selected contact in the background unless one has already been fetched
    override fun fetchContact(selectedContactUri: String) {
        if (contact == null) {
            executorService.execute {
                // The view context is read inside the task; if the view is gone by then, nothing
                // is fetched and onContactFetched is not reached from here.
                val viewContext: Context? = view?.viewContext
                if (viewContext != null) {
                    val contentResolver: ContentResolver = viewContext.contentResolver
                    val resources: Resources = viewContext.resources
                    ContactLoader(contentResolver, resources, selectedContactUri).fetchContact(this)
                }
            }
        }
    }

    private fun updateView(contact: CSContact?) {
        view?.let {
            contact?.apply {
                // The flag is true only when at least one phone number is invalid and the contact
                // has an email; for example, two invalid numbers and no email give false.
                it.showContactSubtitle(countInvalidPhoneNumbers() > 0 && emails.isNotEmpty(), fullName)
            }
            // These steps run whether or not a contact is set.
            it.hideProgress()
            it.showContentGroup()
            it.showDialogButtons()
            it.setCollectedContactInfo(model)
        }
    }

    private fun createItemList(items: List<ContactInfoItem>?): ArrayList<ContactInfoRow> {
        val itemList = ArrayList<ContactInfoRow>()
        // A null list yields an empty row list.
        items?.forEach {
            itemList.add(ContactInfoRow(it))
        }
        return itemList
    }

    private fun updateContactItem(item: ContactInfoItem) {
        val checked = item.isItemChecked
        // A checked item adds its value and an unchecked one removes it, so the flag must already
        // hold the new state when the click arrives.
        if (checked) {
            addContactItem(item)
        } else {
            removeContactItem(item)
        }
    }

    private fun addContactItem(contactInfoItem: ContactInfoItem) {
        // Any kind other than MOBILE, a null kind included, goes to the email list.
        if (contactInfoItem.itemType == ContactKind.MOBILE) {
            mobileNumbers.add(contactInfoItem.itemValue)
        } else {
            emailAddresses.add(contactInfoItem.itemValue)
        }
    }

    private fun removeContactItem(contactInfoItem: ContactInfoItem) {
        if (contactInfoItem.itemType == ContactKind.MOBILE) {
            // remove drops only the first equal value, so if two rows share a value, unchecking
            // one of them removes one copy.
            mobileNumbers.remove(contactInfoItem.itemValue)
        } else {
            emailAddresses.remove(contactInfoItem.itemValue)
        }
    }

}
