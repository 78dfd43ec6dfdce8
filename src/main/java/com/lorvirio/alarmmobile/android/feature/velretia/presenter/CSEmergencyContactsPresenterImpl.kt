/*
 * Shows the customer's emergency contacts for ordering and editing, optionally split into an ECV
 * section and a post-dispatch section. onStart requests the list, and the GetCSContactListResponse
 * sets the limits and builds the rows kept in displayedItems, while edits coming from the view are
 * copied into currentItems. Dragging calls onItemsChanged to renumber and reflag the rows, and
 * onSubmit checks the counts against the limits before sending the ECV and non-ECV id lists
 * through setContactLists. The paused flag is set while a save is pending and cleared by
 * handleRequest and showResultWithState, and a picked contact is loaded on executorService.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import android.content.ContentResolver
import android.content.res.Resources
import android.os.Bundle
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.control.filter.UsesCsAutomatedServiceProviderActive
import app.torvavio.RequestClient as RequestProcessor
import app.resources2.StringResources
import app.security.WebRequest
import app.ui.card.Measurable2
import app.ui.state.ViewStateFactory
import app.webservice.coroutine.ResponseBase
import alarm.requests.AlarmContactsApi
import alarm.requests.ContactAlarmClient
import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSEmergencyContactsView
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListResponse
import com.lorvirio.alarmmobile.android.webservice.response.SetCSContactsOrderResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import evvato.ContactLoader
import presentables.ActionPresentable
import presentables.ContactPresentable
import presentables.HeaderPresentable
import java.util.concurrent.ExecutorService

class CSEmergencyContactsPresenterImpl(
    private val alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestProcessor,
    private val executorService: ExecutorService
) : AlarmPresenterImpl<CSEmergencyContactsView, AlarmContactsApi>(alarmApplication, msaManager, requestProcessor),
    CSEmergencyContactsPresenter {

    /**
     * Set from contactListId. onSubmit rejects a contact count below this value through
     * showMinContactsReached.
     */
    private var maxContacts = 0

    /**
     * Set from pageNumber. This is the upper bound on the total contact count, and it also decides
     * whether the add actions are enabled.
     */
    private var contactLimit = 0

    /**
     * Set from pageSize. This is the upper bound on how many contacts may be ECV.
     */
    private var ecvLimit = 0

    /**
     * Set from totalPages. onContactFetched keeps at most this many phone numbers, so while it is
     * 0 a fetched contact keeps none.
     */
    private var maxPhoneNumbers = 0

    /**
     * Set from defaultPhoneTypeId. When it is 0, isMoveAllowed refuses every move.
     */
    private var minEcvContacts = 0
    private var supportsEcvContacts = false
    private var awaitingSelection = false
    private var saveAsEcv = false
    /**
     * currentItems holds the user's working order, and displayedItems holds the order last loaded
     * or saved. hasChangedContacts compares the two to detect unsaved edits.
     */
    private val itemFactory = ViewStateFactory()
    private var currentItems: MutableList<Measurable2> = ArrayList()
    private var displayedItems: MutableList<Measurable2> = ArrayList()

    /**
     * Builds an ECV section and then a post-dispatch section, each opened by a state item flagged
     * when that section is empty. For example, with contacts [A selected, B not, C selected],
     * ecvLimit 2 and contactLimit 5, A and C are labelled "1" and "2" and the ECV add action is
     * disabled because 2 < 2 is false. B is labelled "1", and the second action is enabled because
     * 3 < 5.
     */
    private fun buildEcvPresentables(contactList: List<CSContact>): MutableList<Measurable2> {
        val presentableList: MutableList<Measurable2> = ArrayList()
        val hasNoEcvContacts = !contactList.any { it.isSelected }

        // Flagged when no contact is selected, which is the same test updateHeaders later applies
        // to the first header's warning.
        presentableList.add(itemFactory.createNoContactsState(StringResources.cs_integration_prior_to_dispatch, true, hasNoEcvContacts))

        var i = 0
        var ecvCounter = 1
        while (i < contactList.size) {
            val contact = contactList[i]

            if (contact.isSelected) {
                presentableList.add(itemFactory.createContactItem(contact.id, contact.fullName, String.format("%d", ecvCounter++), awaitingSelection, true))
            }

            i++
        }

        // Add actions are only added when the automated-provider filter passes.
        if (!isRestricted) {
            val underMaxEcvContacts = contactList.count { it.isSelected } < ecvLimit
            val underMaxContacts = contactList.size < contactLimit
            val enableAddButton = underMaxEcvContacts && underMaxContacts
            presentableList.add(itemFactory.createEcvState(true, enableAddButton, enableAddButton))
        }

        val allContactsAreEcv = contactList.all { it.isSelected }

        // Flagged when every contact is selected, which includes an empty list.
        presentableList.add(itemFactory.createNoContactsState(StringResources.cs_integration_after_dispatch, true, allContactsAreEcv))

        i = 0
        var nonEcvCounter = 1
        while (i < contactList.size) {
            val contact = contactList[i]

            if (!contact.isSelected) {
                presentableList.add(itemFactory.createContactItem(contact.id, contact.fullName, String.format("%d", nonEcvCounter++), awaitingSelection))
            }

            i++
        }

        // The post-dispatch action depends only on the total count against contactLimit.
        if (!isRestricted) {
            val underMaxEcvContacts = contactList.size < contactLimit
            presentableList.add(itemFactory.createEcvState(false, underMaxEcvContacts, underMaxEcvContacts))
        }

        return presentableList
    }

    /**
     * Builds a single numbered list starting at "1", followed by one non-ECV add action when the
     * filter passes.
     */
    private fun buildNonEcvPresentables(contactList: List<CSContact>): MutableList<Measurable2> {
        val presentableList: MutableList<Measurable2> = ArrayList()
        var i = 0

        while (i < contactList.size) {
            val contact = contactList[i]
            presentableList.add(itemFactory.createContactItem(contact.id, contact.fullName, String.format("%d", i + 1), awaitingSelection))

            i++
        }

        if (!isRestricted) {
            val underMaxContacts = contactList.size < contactLimit
            presentableList.add(itemFactory.createEcvState(false, underMaxContacts, underMaxContacts))
        }

        return presentableList
    }

    private fun buildPresentables(contactList: List<CSContact>, isVerified: Boolean): List<Measurable2> {
        return if (isVerified) {
            buildEcvPresentables(contactList)
        } else {
            buildNonEcvPresentables(contactList)
        }
    }

    /**
     * Walks currentItems and reports a change if a contact there has no contact at the same index
     * in displayedItems, or has a different id there. Positions that are not contacts in
     * currentItems are not checked.
     */
    private fun hasChangedContacts(): Boolean {
        for ((i, item) in currentItems.withIndex()) {
            if (item is ContactPresentable) {
                val displayedItem = if (displayedItems.size > i) {
                    displayedItems[i] as? ContactPresentable
                } else {
                    null
                }

                if (displayedItem == null) {
                    return true
                } else if (item.contactId != displayedItem.contactId) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * True when validate fails for UsesCsAutomatedServiceProviderActive. This hides the add
     * actions and blocks entering and exiting drag mode.
     */
    private val isRestricted: Boolean
        get() = !validate(UsesCsAutomatedServiceProviderActive())

    private val isBelowMaxContacts: Boolean
        get() = currentItems.filterIsInstance<ContactPresentable>()
            .size < maxContacts

    private val isAboveContactLimit: Boolean
        get() = currentItems.filterIsInstance<ContactPresentable>()
            .size > contactLimit

    private val hasTooFewEcvContacts: Boolean
        get() = currentItems.filterIsInstance<ContactPresentable>()
            .filter { it.isEcv }
            .size < minEcvContacts

    private val hasTooManyEcvContacts: Boolean
        get() = currentItems.filterIsInstance<ContactPresentable>()
            .filter { it.isEcv }
            .size > ecvLimit

    override fun onResume() {
        // Re-enters drag mode after a resume if an add flow had started it.
        if (!isRestricted && awaitingSelection) {
            view?.enterDragMode()
        }
    }

    override fun setCurrentItems(presentableList: List<Measurable2>) {
        currentItems.clear()
        currentItems.addAll(presentableList)
    }

    override fun createComponent(): AlarmContactsApi {
        return ContactAlarmClient(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Returns true, consuming the back press, only when there are unsaved changes and the dialog
     * is shown. It returns false while a save is pending.
     */
    override fun onBackPressed(presentableList: List<Measurable2>): Boolean {
        if (isPaused) {
            return false
        }

        setCurrentItems(presentableList)

        if (hasChangedContacts()) {
            view?.showDiscardChangesDialog()
            return true
        }

        return false
    }

    override fun onEditContact(contact: CSContact) {
        // saveAsEcv is the value stored by the last onAddContactResult.
        view?.showEditContact(contact, saveAsEcv)
    }

    override fun onDeleteContactResult(requestCode: Int, resultCode: Int) {
        // Result codes 0 and 3 both report an empty list and code 1 only hides loading. Any other
        // code, or any request code other than 2, is ignored.
        if (requestCode == 2) {
            view?.let {
                when (resultCode) {
                    0 -> {
                        it.onContactsEmpty()
                    }

                    1 -> {
                        it.hideLoading()
                    }

                    3 -> {
                        it.onContactsEmpty()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onAddContactResult(requestCode: Int, resultCode: Int, saveAsEcv: Boolean) {
        if (requestCode == 1) {
            // The flag is stored before the result is checked, so a later onEditContact reuses it
            // even when this result is ignored.
            this.saveAsEcv = saveAsEcv

            view?.let {
                when (resultCode) {
                    1 -> {
                        it.requestContactsPermission()
                    }

                    0 -> {
                        it.showEditContact(null, this.saveAsEcv)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: the ECV maximum, then the ECV minimum (only when ECV is
     * supported), then the contact limit, then maxContacts. Each early return skips resetting
     * awaitingSelection, which keeps the selection state for another try.
     */
    override fun onSubmit(presentableList: List<Measurable2>) {
        setCurrentItems(presentableList)

        val view = view ?: return

        if (hasChangedContacts()) {
            if (supportsEcvContacts) {
                if (hasTooManyEcvContacts) {
                    view.showEcvMaxContactsReached(ecvLimit)
                    return
                }

                if (hasTooFewEcvContacts) {
                    view.showEcvMinContactsReached(minEcvContacts)
                    return
                }
            }

            if (isAboveContactLimit) {
                view.showMaxContactsReached(contactLimit)
                return
            } else if (isBelowMaxContacts) {
                view.showMinContactsReached(maxContacts)
                return
            }

            view.exitDragMode()
            view.showLoading()

            // The ids are split by the isEcv flag while keeping the display order, so each list
            // carries the new ordering.
            val ecvContactIds: MutableList<String> = ArrayList()
            val nonECVContactIds: MutableList<String> = ArrayList()

            val contactItems = currentItems.filterIsInstance<ContactPresentable>()

            for (item in contactItems) {
                if (item.isEcv) {
                    ecvContactIds.add(item.contactId)
                } else {
                    nonECVContactIds.add(item.contactId)
                }
            }

            saveContactOrder(ecvContactIds, nonECVContactIds)
        } else {
            view.exitDragMode()
        }

        // Reached only when there was nothing to save or a save request was sent.
        awaitingSelection = false
    }

    /**
     * Contacts are numbered by position. Given [header, A, B, action, header, C, action], the last
     * header is at index 4, so A and B become ECV "1" and "2" and C becomes non-ECV "1". When ECV
     * is unsupported, every contact is non-ECV.
     */
    override fun onItemsChanged(presentableList: List<Measurable2>) {
        var postDispatch = false
        // Contacts placed after the last header belong to the post-dispatch (non-ECV) section
        val postDispatchIndex = presentableList.indexOfLast { it is HeaderPresentable }
        var ecvCounter = 1
        var nonECVCounter = 1

        var index = 0
        for (item in presentableList) {
            if (item is ContactPresentable) {
                postDispatch = postDispatchIndex != -1 && index > postDispatchIndex

                if (supportsEcvContacts && !postDispatch) {
                    item.isEcv = true
                    item.orderLabel = String.format("%d", ecvCounter++)
                } else {
                    item.isEcv = false
                    item.orderLabel = String.format("%d", nonECVCounter++)
                }
            }

            index++
        }

        val contactList = presentableList.filterIsInstance<ContactPresentable>()
        // When ECV is supported, updateHeaders needs at least one HeaderPresentable in the list,
        // because first throws NoSuchElementException otherwise.
        val enableInsertButton = updateHeaders(presentableList, contactList)
        val underMaxContacts = contactList.size < contactLimit

        // ECV actions follow both the ECV and total limits, while the other actions follow only
        // the total limit.
        for (item in presentableList) {
            if (item is ActionPresentable) {
                if (item.isEcv) {
                    item.enabled = enableInsertButton
                } else {
                    item.enabled = underMaxContacts
                }
            }
        }

        currentItems.clear()
        currentItems.addAll(presentableList)

        view?.setContacts(currentItems)
    }

    /**
     * Sets the ECV header's warning when no contact is ECV and the last header's warning when all
     * contacts are ECV. It returns whether another ECV contact fits: for example, 1 ECV of
     * ecvLimit 2 and 3 of contactLimit 5 gives true.
     */
    private fun updateHeaders(presentableList: List<Measurable2>, contactList: List<ContactPresentable>): Boolean {
        if (supportsEcvContacts) {
            val ecvHeader = presentableList.first { it is HeaderPresentable } as HeaderPresentable
            ecvHeader.warning = !contactList.any { it.isEcv }

            val nonECVHeader = presentableList.last { it is HeaderPresentable } as HeaderPresentable
            nonECVHeader.warning = contactList.all { it.isEcv }
        }

        val ecvList = contactList.filter { it.isEcv }

        val underMaxECVContacts = ecvList.size < ecvLimit
        val underMaxContacts = contactList.size < contactLimit

        return underMaxECVContacts && underMaxContacts
    }

    /**
     * Reads the item at the target index and, using its current isEcv flag, asks the view to move
     * every contact of the opposite kind. Moves that isMoveAllowed rejects, and moves landing on a
     * non-contact row, do nothing.
     */
    override fun onItemMoved(presentableList: List<Measurable2>, from: Int, to: Int) {
        if (isMoveAllowed(presentableList, from, to)) {
            val movedItem = presentableList[to] as? ContactPresentable

            if (movedItem != null) {
                val view = view

                if (movedItem.isEcv) {
                    var index = 0

                    for (item in presentableList) {
                        if (item is ContactPresentable && !item.isEcv) {
                            view?.moveContact(index, 1)
                        }

                        index++
                    }
                } else {
                    var index = 0

                    for (item in presentableList) {
                        if (item is ContactPresentable && item.isEcv) {
                            view?.moveContact(index, 4)
                        }

                        index++
                    }
                }
            }
        }
    }

    override fun onDragEnded() {
        if (!isRestricted) {
            view?.exitDragMode()
        }
    }

    override fun onContactPicked(pickedContactUri: String) {
        // The contact is loaded on executorService rather than on the caller's thread. onDestroy
        // shuts the executor down, after which it accepts no new tasks.
        executorService.execute { fetchPickedContact(this, pickedContactUri) }
    }

    override fun onAddContactClicked() {
        if (view == null) {
            return
        }

        // Marks the add flow as pending so that onResume and applyContactList keep the drag state
        // and the working order.
        awaitingSelection = true

        view!!.enterDragMode()
    }

    override fun onContactFetched(fetchedContact: CSContact) {
        // Keeps only the first maxPhoneNumbers entries, copied into a new list. For example, 5
        // numbers with a limit of 3 leaves the first 3.
        fetchedContact.phoneNumbers = ArrayList(fetchedContact.phoneNumbers.take(maxPhoneNumbers))

        view?.onContactClicked(fetchedContact)
    }

    // Only a move between exactly one ECV and one non-ECV contact needs the other contact swapped
    private fun isMoveAllowed(presentableList: List<Measurable2>, from: Int, to: Int): Boolean {
        // A minimum of 0 ECV contacts means no swap is ever needed.
        if (minEcvContacts == 0) {
            return false
        }

        val contactList = presentableList.filterIsInstance<ContactPresentable>()

        if (from == to || contactList.size != 2) {
            return false
        }

        val ecvContact = contactList.firstOrNull { it.isEcv }
        val nonECVContact = contactList.firstOrNull { !it.isEcv }

        return ecvContact != null && nonECVContact != null
    }

    /**
     * Copies the limits out of the response fields, then rebuilds displayedItems. The view keeps
     * currentItems instead only when an add flow is pending and the row count has not changed, so
     * an in-progress reorder survives a reload.
     */
    private fun applyContactList(contactList: GetCSContactListResponse) {
        view?.let {
            it.showContent()

            displayedItems.clear()
            maxContacts = contactList.contactListId
            minEcvContacts = contactList.defaultPhoneTypeId
            contactLimit = contactList.pageNumber
            ecvLimit = contactList.pageSize
            maxPhoneNumbers = contactList.totalPages
            supportsEcvContacts = contactList.isVerified

            if (contactList.contacts.size <= 1) {
                it.hideEmptyState()
            }

            displayedItems.addAll(buildPresentables(contactList.contacts, supportsEcvContacts))

            it.setContacts(if (awaitingSelection && currentItems.size == displayedItems.size) currentItems else displayedItems)
        }
    }

    /**
     * After a save response the working order becomes the saved snapshot, so hasChangedContacts
     * returns false until the next edit.
     */
    private fun restoreCurrentItems() {
        displayedItems.clear()
        displayedItems.addAll(currentItems)

        view?.showContent()
    }

    override fun onStart() {
        super.onStart()

        view?.showLoading()
        // The response arrives in showResultWithState, which calls applyContactList.
        model?.requestCustomerData(mAlarmApplication.customerId)
    }

    override fun <T : WebRequest<*>> handleRequest(request: T) {
        super.handleRequest(request)
        setPaused(false)
    }

    /**
     * Responses that are not BaseMwsResponse are dropped after clearing the paused flag. When
     * didSeamlesslyLogin is false, an error is shown whatever the response type.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        setPaused(false)

        if (response !is BaseMwsResponse) {
            return
        }

        if (response.didSeamlesslyLogin) {
            if (response is GetCSContactListResponse) {
                applyContactList(response)
            } else if (response is SetCSContactsOrderResponse) {
                restoreCurrentItems()
            }
        } else {
            view?.showError()
        }
    }

    fun saveContactOrder(ecvContactIds: List<String>, nonEcvContactIds: List<String>) {
        // The paused flag makes onBackPressed return false until a request or response clears it.
        setPaused(true)
        model?.setContactLists(
            mAlarmApplication.customerId,
            ecvContactIds,
            nonEcvContactIds
        )
    }

    override fun onItemClicked(csItemPresentable: Measurable2) {
        val view = view ?: return

        if (csItemPresentable is ContactPresentable) {
            // Looks up the full contact from the cached list response by id. If there is no cached
            // response or no matching id, an empty contact is shown instead.
            val response = mAlarmApplication.getResponse(GetCSContactListResponse::class.java)
            val contacts = response?.contacts
            val item = contacts?.firstOrNull { it.id == csItemPresentable.contactId }
                ?: CSContact.createEmpty()

            view.showViewContact(item)
        } else if (csItemPresentable is ActionPresentable) {
            // The ECV form of the add dialog is chosen only when ECV is supported and the action
            // belongs to the ECV section.
            if (supportsEcvContacts && csItemPresentable.isEcv) {
                view.showAddContactDialog(true)
            } else {
                view.showAddContactDialog(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        executorService.shutdown()
    }

    companion object {
        /**
         * Runs on the executor thread. It returns without loading when the view is gone, and
         * otherwise gives the presenter to the ContactLoader built from the view's resolver and
         * resources.
         */
        private fun fetchPickedContact(presenter: CSEmergencyContactsPresenterImpl, pickedContactUri: String) {
            val context = presenter.view?.viewContext ?: return
            val contentResolver: ContentResolver = context.contentResolver
            val resources: Resources = context.resources
            val loader = ContactLoader(contentResolver, resources, pickedContactUri)

            loader.fetchContact(presenter)
        }
    }
}
