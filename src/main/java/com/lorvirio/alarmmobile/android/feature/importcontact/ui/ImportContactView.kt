/*
 * Contract between the import-contact presenter and its dialog: one call hands over the collected
 * contact model, and the others toggle the dialog buttons, the progress bar and the content group,
 * or set the subtitle from the contact's full name.
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.ui

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ImportContactInfoModel
import com.lorvirio.alarmmobile.android.feature.importcontact.presenter.ImportContactPresenter

interface ImportContactView :
    BaseRecyclableItemsDialogView<ImportContactPresenter, ContactInfoItem> {
    fun setCollectedContactInfo(collectedContactInfo: ImportContactInfoModel)
    fun hideDialogButtons()
    fun showContactSubtitle(hasContactData: Boolean, fullName: String)
    fun showContentGroup()
    fun hideProgress()
    fun showDialogButtons()
}
