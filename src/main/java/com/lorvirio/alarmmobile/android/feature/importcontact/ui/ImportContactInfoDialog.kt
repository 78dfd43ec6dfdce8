/*
 * Shows the data extracted from a picked contact in a dialog and, when the positive button is
 * pressed, passes the collected model back through the fragment arguments. newInstance adds the
 * contact URI, the positive label, the request code, the listener tag and the title to the bundle
 * created in init. onDialogReady keeps the Dialog and asks the presenter to fetch the contact from
 * that URI. The ImportContactView methods then toggle the buttons, progress bar and content group,
 * set the subtitle, and store the collected model, which onPositiveButton puts into the
 * "extra_args" bundle under "IMPORTED_CONTACT_DATA_TO_WEBVIEW".
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.BaseRecyclableItemsDialogFragment
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ContactInfoItem
import com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic.ImportContactInfoModel
import com.lorvirio.alarmmobile.android.feature.importcontact.presenter.ImportContactPresenter
import com.lorvirio.alarmmobile.android.feature.importcontact.presenter.ImportContactPresenterImpl
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment

import com.afollestad.materialdialogs.R.id as DialogButtonIds
import app.controller.LoginCommandHandler
import app.dashboard.items.BaseItem
import app.viewholders.ItemClickListener
import importcontact.ui.ContactInfoAdapter
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds

import java.util.concurrent.Executors

/**
 * Dialog class that displays user contact information
 */
class ImportContactInfoDialog: BaseRecyclableItemsDialogFragment<LoginCommandHandler, ImportContactView, ImportContactPresenter, ContactInfoAdapter, ContactInfoItem>(), ImportContactView, ItemClickListener<BaseItem<ContactInfoItem>> {
    /**
     * Set in onDialogReady; until then every method below that looks up views through it does
     * nothing, because of the safe call.
     */
    private var dialog: Dialog? = null
    /**
     * Starts as an empty model, so onPositiveButton has a value to store even if
     * setCollectedContactInfo never ran.
     */
    private var contactInfoModel: ImportContactInfoModel = ImportContactInfoModel()
    override fun setCollectedContactInfo(collectedContactInfo: ImportContactInfoModel) {
        contactInfoModel = collectedContactInfo
    }

    /**
     * Creates the arguments bundle with the cancel label. newInstance adds its entries to this
     * same bundle through arguments?.apply, which would add nothing if arguments were still null.
     */
    init {
        val additionalArgs = Bundle().apply {
            putInt(BaseAlarmDialogFragment.negativeButtonKey,
                StringResources.generic_dialog_cancel_button_negative)
        }
        arguments = additionalArgs
    }

    companion object {
        @JvmStatic
        fun newInstance(contactUri: String, requestCode: Int, listenerTag: String) =
            ImportContactInfoDialog().apply {
                // Alias for the fragment, needed because inside the following apply block this
                // refers to the Bundle.
                val dialog = this
                this.arguments?.apply {
                    putString("IMPORTED_CONTACT_URI", contactUri)
                    putString("title_string",
                        dialog.activity?.getString(
                            StringResources.import_contact_title
                        )
                    )
                    putInt(
                        BaseAlarmDialogFragment.positiveButtonKey,
                        StringResources.continue_text
                    )
                    putBoolean("cancelable", true)
                    putString("tag", listenerTag)
                    putInt("request_code", requestCode)
                    putBoolean("custom_view", true)
                }
            }
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        this.dialog = dialog
        this.arguments?.apply {
            val contactUri: String? = this.getString("IMPORTED_CONTACT_URI")
            // Without a URI in the arguments no fetch is started.
            if (contactUri != null)
                 //Load extracted contact data into the dialog
                 presenter.fetchContact(contactUri)
        }
    }

    override fun getRecyclerViewId(): Int = ViewIds.importContactRecyclerView

    override fun hideDialogButtons() {
        // Looks up the default positive and negative buttons by their Material Dialogs ids inside
        // the stored dialog; a null dialog or a missing view is skipped.
        dialog?.findViewById<android.view.View>(DialogButtonIds.buttonDefaultPositive)
            ?.visibility = View.GONE

        dialog?.findViewById<android.view.View>(DialogButtonIds.buttonDefaultNegative)
            ?.visibility = View.GONE
    }

    override fun shouldAddDecoration(): Boolean = false

    override fun onNegativeButton() {
        super.onNegativeButton()
        close()
    }
    /** No metric location of its own, as the base dialog. */
    override fun getViewMetricLocation(): String? = null

    override fun createPresenter(): ImportContactPresenter {
        // A new single-thread executor is made for each presenter, so the tasks it is given run
        // one at a time in submission order.
        return ImportContactPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            Executors.newSingleThreadExecutor()
        )
    }

    override fun showContactSubtitle(hasContactData: Boolean, fullName: String) {
        // Example: with hasContactData false the no-phone subtitle is chosen; in both cases
        // fullName fills the string's format argument.
        val subtitleResource = if (hasContactData) {
            StringResources.import_contact_subtitle
        } else {
            StringResources.import_contact_subtitle_no_phone
        }

        dialog?.findViewById<AlarmTextView>(ViewIds.dialogSubtitle)?.text =
            getString(subtitleResource, fullName)
    }

    override fun createAdapter(): ContactInfoAdapter {
        return ContactInfoAdapter(this)
    }

    override fun getTitleResId(): Int = 0

    /**
     * Reuses any existing "extra_args" bundle, adds the current contact model to it and writes it
     * back, so entries already in extra_args are kept.
     */
    override fun onPositiveButton() {
        val args: Bundle = arguments?.getBundle("extra_args")
            ?: Bundle()
        args.putParcelable("IMPORTED_CONTACT_DATA_TO_WEBVIEW", contactInfoModel)
        this.arguments?.apply {
            putBundle("extra_args", args)
        }
    }

    override fun showContentGroup() {
        dialog?.findViewById<Group>(ViewIds.dialogViewGroup)?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        dialog?.findViewById<BrandedProgressBar>(ViewIds.dialogProgressBar)?.visibility = View.GONE
    }

    override fun inflateContent(parent: ViewGroup): View {
        // attachToRoot is false, so parent only supplies layout params and the returned view is
        // the inflated layout's root.
        return layoutInflater.inflate(LayoutIds.import_contact_info_dialog, parent, false)
    }

    override fun showDialogButtons() {
        dialog?.findViewById<android.view.View>(DialogButtonIds.buttonDefaultPositive)
            ?.visibility = View.VISIBLE

        dialog?.findViewById<android.view.View>(DialogButtonIds.buttonDefaultNegative)
            ?.visibility = View.VISIBLE
    }

    /**
     * Receives item clicks from ContactInfoAdapter, which gets this dialog as its listener in
     * createAdapter, and hands them to the presenter.
     */
    override fun onItemClicked(presentableItem: BaseItem<ContactInfoItem>) {
        presenter.onItemClicked(presentableItem)
    }
}
