/*
 * Shows one snapshot image with its timestamp, device name and description, and passes user
 * actions to a SnapshotPresenter built from the fragment arguments. The presenter drives the
 * screen through the SnapshotView callbacks here, while menu items, dialogs and the storage
 * permission request call back into the presenter. Dialog answers return through onDialogResult,
 * keyed by request code: 1 for the go-to-settings dialog, 2 for delete confirmation and 3 for
 * description editing. The Factory builds instances carrying an event id, an event id plus a
 * customer id, or a parcelable Snapshot.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.SnapshotItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.SnapshotPresenter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.SnapshotPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.SnapshotView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.fragmentViewBinding
import app.ui.resource_ids.ErrorIds
import app.camera.images.ImageFileHelper
import app.zalnoza.thumbnail.TimeFormatter
import app.permissions.gates.DeleteZalnoZaFeatureGate
import app.permissions.gates.StoriesAccessGate
import app.ambient.data.SystemGroupStoreDelegate
import app.video.presenter.EventHistoryActions
import app.events.model.IconIds
import app.intent.createAppDetailsSettingsIntent
import app.ui.permission.SinglePermissionRequester
import app.ambient.data2.SessionManager2
import app.res.StringRes
import app.util2.DateTimeUtils
import dialogs.DialogFactory
import java.io.File

class SnapshotFragment : AlarmMvpFragment<EventHistoryActions, SnapshotView, SnapshotPresenter>(R.layout.snapshot_fragment), SnapshotView {

    /**
     * These three are kept from inflateMenu so that showNoNetwork can later make them visible.
     * They are null until the menu is inflated, and the safe calls do nothing until then.
     */
    private var downloadMenuItem: MenuItem? = null
    private var shareMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null

    override fun getTitleResId() = R.string.menu_video
    override fun getTitleId() = R.string.video_gallery
    override fun getTitleString(): String? = null
    override fun isTransitionEnabled() = true
    override fun isBackArrowShown() = true
    override fun usesAndroidPermissionDelegate() = true
    override fun isToolbarEnabled() = false

    /**
     * Set in onCreate from the CUSTOMER_ID argument and null before that.
     */
    private var customerId: Int? = null

    /**
     * Falls back to the base class customer id while customerId is still null, so presenter
     * creation and the permission checks always get an Int.
     */
    private val customerId2: Int get() = customerId ?: super.getCustomerId()

    private val viewBinding by fragmentViewBinding(BindingFunction)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing CUSTOMER_ID makes getInt return the base id, and missing arguments give the
        // same value through the elvis. For example, newInstance(eventId) leaves CUSTOMER_ID
        // unset, so the base value is used.
        customerId = arguments?.getInt("CUSTOMER_ID", super.getCustomerId()) ?: super.getCustomerId()
        super.onCreate(savedInstanceState)
    }

    /**
     * Fills the text fields. Outside the isRecording state it also shows the details panel, the
     * edit button if allowed, and an image tap handler.
     */
    override fun showSnapshot(snapshot: Snapshot, shouldShowEditButton: Boolean) {
        viewBinding.timestamp.text = TimeFormatter.formatDateTime(alarmApplication.context, snapshot.date.time, DateTimeUtils.defaultTimeZone())
        viewBinding.name.text = snapshot.deviceName
        viewBinding.description.text = snapshot.description
        if (!isRecording()) {
            viewBinding.detailsContainer.visibility = View.VISIBLE
            if (shouldShowEditButton) {
                viewBinding.descEditButton.visibility = View.VISIBLE
                // The listener captures snapshot.description from this call and sends it to the
                // presenter to prefill the editor.
                viewBinding.descEditButton.setOnClickListener { presenter?.showDescription(snapshot.description) }
            }
            // Passes whether the panel is visible at the moment of the tap, for example true while
            // it is shown.
            viewBinding.image.setOnClickListener { presenter?.setDetailsVisible(viewBinding.detailsContainer.visibility == View.VISIBLE) }
        }
    }

    /**
     * True only when a navigationCallback exists, the device is in landscape and
     * isFeatureEnabled() is false. In that case showSnapshot leaves the details panel and edit
     * button untouched.
     */
    override fun isRecording(): Boolean {
        val featureToggle = navigationCallback
        return featureToggle != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !featureToggle.isFeatureEnabled()
    }

    override fun showDescriptionEditor() {
        viewBinding.detailsContainer.visibility = View.GONE
    }

    /**
     * Opens a text input dialog prefilled with the current description, with OK and cancel
     * buttons.
     */
    override fun showDescription(description: String) {
        // Request code 3 returns the edited text under "text_input"
        val alarmDialogFragmentBuilder = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 3)
                .setInputPrefill(description)
                .setPositiveButton(StringRes.okay)
                .setNegativeButton(StringRes.generic_dialog_cancel)
        showDialog(alarmDialogFragmentBuilder.build())
    }

    override fun showMessage(stringResId: Int) {
        // Resolves the resource to text and shows it through showErrorText, so every message here
        // uses that presentation.
        showErrorText(getString(stringResId))
    }

    override fun showFileMessage(message: Int, actionText: Int, file: File) {
        // The snackbar action opens the file with a view intent built by ImageFileHelper.
        showSnackbar(message, actionText) {
            startActivity(ImageFileHelper.createViewIntent(requireContext(), file))
        }
    }

    /**
     * Reports a deletion. It passes a bundle with RESULT_CLIPS_EDITED set to true to restoreState,
     * shows the deleted message, then calls clearFilters.
     */
    override fun showProgress() {
        val result = Bundle()
        result.putBoolean("RESULT_CLIPS_EDITED", true)
        restoreState(result)
        showMessage(R.string.snapshot_deleted)
        clearFilters()
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A resultCode of 1 counts as the positive answer in every branch. Other request codes are
        // ignored.
        when (requestCode) {
            // This is the go-to-settings dialog opened by hideProgress20.
            1 -> {
                if (resultCode == 1) {
                    presenter?.onCancel()
                }
            }
            // This is the confirmation dialog opened by close().
            2 -> {
                if (resultCode == 1) {
                    presenter?.deleteSnapshot()
                }
            }
            3 -> {
                // A null intent or a missing text_input both give null, and then nothing is sent,
                // even on a positive result.
                val description = if (data != null) {
                    data.getStringExtra("text_input")
                } else {
                    null
                }
                if (resultCode == 1 && description != null) {
                    presenter?.updateDescription(description)
                }
            }
        }
    }

    /**
     * Shows the go-to-settings dialog about the storage permission under request code 1.
     */
    override fun hideProgress20() {
        val builder = DialogFactory.createGoToSettingsDialog(this, 1, R.string.snapshot_image_need_storage_permission)
        showDialog(builder)
    }

    override fun showError() {
        viewBinding.detailsContainer.visibility = View.VISIBLE
    }

    override fun showMessageWithAction(message: Int, actionText: Int) {
        // The action is always labelled ErrorIds.retry, and tapping it calls
        // presenter.downloadSnapshot().
        showSnackbar(message, ErrorIds.retry) { presenter?.downloadSnapshot() }
    }

    /**
     * Shows the three menu items that inflateMenu hid.
     */
    override fun showNoNetwork() {
        downloadMenuItem?.isVisible = true
        shareMenuItem?.isVisible = true
        deleteMenuItem?.isVisible = true
    }

    override fun createPresenter(): SnapshotPresenter {
        // BundleCompat reads the parcelable in a form that works across Android versions. Without
        // a SNAPSHOT argument an empty SnapshotItem is used.
        val snapshot: Snapshot? = arguments?.let { BundleCompat.getParcelable(it, "SNAPSHOT", Snapshot::class.java) }
        val snapshotItem = snapshot ?: SnapshotItem()
        // Missing arguments or a missing EVENT_ID give -1. This is the case for
        // newInstanceFromSnapshot, which stores only the snapshot.
        val eventId = arguments?.getLong("EVENT_ID", -1L) ?: -1L
        return SnapshotPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), snapshotItem, eventId, customerId2)
    }

    override fun shareFile(shareFileIntent: Intent) {
        // Wraps the share intent in a chooser titled with the share string.
        startActivity(Intent.createChooser(shareFileIntent, getString(R.string.snapshot_image_share_with)))
    }

    override fun showSnapshotUrl(snapshotUrl: String) {
        // The image is loaded with the application context, so Glide ties the request to the
        // application lifecycle rather than to this fragment.
        Glide
                .with(alarmApplication.context)
                .load(snapshotUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        showMessage(R.string.snapshot_loading_error_message)
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // The progress indicator is hidden only on success. After a failure it
                        // stays visible alongside the message.
                        viewBinding.loadingProgress.visibility = View.GONE
                        return false
                    }
                }).into(viewBinding.image)
    }

    override fun updateDescription(newDescription: String) {
        viewBinding.description.text = newDescription
    }

    /**
     * Opens the delete confirmation dialog with request code 2. A positive answer leads to
     * presenter.deleteSnapshot().
     */
    override fun close() {
        val title = R.string.snapshot_dialog_delete_title
        val message = getString(R.string.snapshot_dialog_delete_message)
        val deleteConfirmDialog = DialogFactory.createDeleteConfirmDialog(this, title, message, 2)
        showDialog(deleteConfirmDialog)
    }

    override fun dismissDialog() {
        // Opens this app's system settings page. Nothing happens when the fragment has no context.
        context?.let { startActivity(createAppDetailsSettingsIntent(it)) }
    }

    override fun showRetry() {
        // The grant or denial goes to the permissionRequester callback.
        permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Adds the download, share and delete items. It dims delete unless both gates permit it for
     * the customer, hides all three items, then calls presenter.removeFromEventHistory().
     */
    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        downloadMenuItem = addMenuItemWithIcon(menu, R.id.download_menu_item, R.string.saved_video_context_menu_download, R.string.saved_video_context_menu_download, IconIds.DOWNLOAD, 1) {
            presenter?.downloadSnapshotIfAllowed()
        }
        shareMenuItem = addMenuItemWithIcon(menu, R.id.share_menu_item, R.string.saved_video_context_menu_share, R.string.saved_video_context_menu_share, IconIds.SHARE, 1) {
            presenter?.shareSnapshot()
        }
        deleteMenuItem = addMenuItemWithIcon(menu, R.id.delete_menu_item, R.string.saved_video_context_menu_delete, R.string.saved_video_context_menu_delete, IconIds.TRASH, 1) {
            // The delete item opens presenter.showNameDialog() rather than deleting directly.
            presenter?.showNameDialog()
        }
        val canDelete = isPermittedForLevel(DeleteZalnoZaFeatureGate(), customerId2)
        val canView = isPermittedForLevel(StoriesAccessGate(), customerId2)
        // Alpha shows whether both permissions hold, but the item is added either way.
        super.setMenuItemAlpha(deleteMenuItem, canDelete && canView)
        // All three items start hidden, and showNoNetwork is what makes them visible again.
        deleteMenuItem?.isVisible = false
        downloadMenuItem?.isVisible = false
        shareMenuItem?.isVisible = false
        presenter?.removeFromEventHistory()
    }

    companion object Factory {
        /**
         * Stores only EVENT_ID, so the customer id falls back to the base class value.
         */
        fun newInstance(eventId: Long): SnapshotFragment {
            val fragment = SnapshotFragment()
            val args = Bundle()
            args.putLong("EVENT_ID", eventId)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithCustomer(eventId: Long, customerId: Int): SnapshotFragment {
            val fragment = SnapshotFragment()
            val args = Bundle()
            args.putLong("EVENT_ID", eventId)
            args.putInt("CUSTOMER_ID", customerId)
            fragment.arguments = args
            return fragment
        }

        /**
         * No EVENT_ID is stored, so createPresenter passes -1 for it.
         */
        fun newInstanceFromSnapshot(snapshot: Snapshot): SnapshotFragment {
            val fragment = SnapshotFragment()
            val args = Bundle()
            args.putParcelable("SNAPSHOT", snapshot)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built as a property initializer, so it exists from construction. A granted permission starts
     * the download, and a denial calls presenter.closeView().
     */
    private val permissionRequester = SinglePermissionRequester(this) {
        if (it) {
            presenter?.downloadSnapshot()
        } else {
            presenter?.closeView()
        }
    }
}
