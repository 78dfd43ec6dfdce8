/*
 * Drives the view for one snapshot: saving it as a file, sharing it through a cached copy, editing
 * its description, deleting it or its event, and redrawing it. Actions go out as model requests.
 * Their responses return through showResultWithState, which passes each known type to a matching
 * private handle overload. The current snapshot is mutable: a lookup response replaces it and
 * updateView redraws from it. Image saves report back through onDownloadStatus and onShareStatus
 * with integer status codes.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.camera.images.ImageFileHelper
import app.core2.AlarmAppContract
import app.image.ImageLoader
import app.image.ImageUrl
import app.permissions.gates.NameAndProtectClipsFeatureGate
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ui.resource_ids.ErrorIds
import app.util4.DeviceInfo
import app.util4.Logger2
import app.util4.StringUtils
import app.video.presenter.EventHistoryActionPresenter
import app.video.presenter.EventHistoryActions
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2Response
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.SnapshotView
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DeleteGalleryItemsResponse
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetSnapshotsByOVReadyEventsResponse
import com.lorvirio.alarmmobile.android.webservice.response.NameGalleryItemsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import java.io.File

/**
 * An eventId of -1 makes removeFromEventHistory skip its request. customerId goes into every model
 * request and into the permission check.
 */
class SnapshotPresenterImpl(
    application: AlarmAppContract, msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    snapshot: Snapshot,
    private val eventId: Long, customerId: Int
) : AlarmPresenterImpl<SnapshotView, EventHistoryActions>(application, msaManager, requestProcessor),
    SnapshotPresenter {
    /**
     * A non-empty GetSnapshotsByOVReadyEventsResponse replaces this with its first item. File
     * names, downloads, shares and description edits all read the current value.
     */
    private var snapshot: Snapshot
    private val customerId: Int


    init {
        this.snapshot = snapshot
        this.customerId = customerId
    }

    private fun buildFileName(): String {
        val deviceNameSlug = StringUtils.replaceFileSeparator(
            snapshot.deviceName, REPLACEMENT_SEPARATOR
        )

        // The !! throws when replaceFileSeparator yields null, which stops a download or share
        // before any message is shown.
        return formatFileName(deviceNameSlug!!)
    }

    /**
     * Example: slug Porch and snapshot.date.time 1234 give Porch_1234.jpeg. Snapshots of one
     * device taken at different milliseconds therefore get different names.
     */
    private fun formatFileName(deviceNameSlug: String): String {
        return String.format(DOWNLOADED_SNAPSHOT_FORMAT, deviceNameSlug, snapshot.date.time)
    }

    override fun createComponent(): EventHistoryActions {
        return EventHistoryActionPresenter(mAlarmApplication, mRequestProcessor, this)
    }

    override fun setDetailsVisible(isSnapshotDetailsVisible: Boolean) {
        if (isSnapshotDetailsVisible) {
            view?.showDescriptionEditor()
        } else {
            view?.showError()
        }
    }

    /**
     * Sends only this snapshot's id, with an empty second list. The outcome arrives as a
     * DeleteGalleryItemsResponse in showResultWithState.
     */
    override fun deleteSnapshot() {
        model?.deleteGalleryItems(listOf(snapshot.snapshotId), listOf(), customerId)
    }

    override fun closeView() {
        view?.hideProgress20()
    }

    override fun downloadSnapshot() {
        val snapshotFile = ImageFileHelper.getPublicPictureFile(buildFileName())
        val snapshotURL = snapshot.highResFilename
        // The started message appears before the asynchronous save begins. Completion or failure
        // is reported later by onDownloadStatus.
        view?.showMessage(StringResources.snapshot_image_download_started)
        downloadImage(snapshotURL, mAlarmApplication.context, snapshotFile)
    }

    /**
     * Saves only on Android 10 or later. On older versions the view shows its retry state and
     * nothing is saved.
     */
    override fun downloadSnapshotIfAllowed() {
        if (DeviceInfo.isAtLeastAndroid10()) {
            downloadSnapshot()
        } else {
            view?.showRetry()
        }
    }

    private fun downloadImage(snapshotURL: String, context: Context, snapshotFile: File) {
        ImageUrl.create(snapshotURL)
            .asFile(context)
            .setListener(object : ImageLoader.StatusListener<Int?> {
                override fun onStatus(status: Int?) {
                    onDownloadStatus(status, context, snapshotFile)
                }
            })
            .saveTo(snapshotFile, context)
    }

    // Status codes: 0 success, 1 storage full, 2 failure
    fun onDownloadStatus(status: Int?, context: Context, snapshotFile: File) {
        // A null status is ignored, as is any code other than the three handled below.
        if (status == null) return
        when (status) {
            0 -> {
                // Scanning registers the saved file with the media store before the completion
                // message offers to view it. The scan result is only logged.
                scanMediaStore(context, snapshotFile)
                view?.showFileMessage(
                    StringResources.snapshot_image_download_complete,
                    StringResources.view,
                    snapshotFile
                )
            }

            1 -> view?.showMessage(
                StringResources.snapshot_image_download_storage_full
            )

            2 -> view?.showMessageWithAction(
                StringResources.snapshot_image_download_failed,
                ErrorIds.retry
            )
        }
    }

    private fun scanMediaStore(context: Context, snapshotFile: File) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf<String>(snapshotFile.absolutePath),
            null
        ) { path: String?, uri: Uri? -> logScanResult(path, uri) }
    }

    private fun logScanResult(path: String?, uri: Uri?) {
        Logger2.logVerbose("Image is saved and scanned into media store: " + uri)
    }

    override fun showNameDialog() {
        view?.close()
    }

    override fun removeFromEventHistory() {
        // With no event id there is nothing to delete, so the view is redrawn from the current
        // snapshot instead.
        if (eventId == -1L) {
            updateView()
            return
        }
        model?.deleteEvents(listOf(eventId), customerId)
    }

    override fun shareSnapshot() {
        val context = mAlarmApplication.context
        val snapshotFile = ImageFileHelper.getSnapshotFile(context, buildFileName())
        // If no share file can be resolved, sharing stops without any message.
        if (snapshotFile == null) return
        prepareAndShare(snapshot.highResFilename, context, snapshotFile)
    }

    private fun prepareAndShare(snapshotURL: String, context: Context, snapshotFile: File) {
        // The copy lives in the cache directory under the resolved file's name. A later share of
        // the same snapshot therefore reuses it without downloading again.
        val extDirPath: File = context.cacheDir
        val extFile = File(extDirPath, snapshotFile.name)
        // The intent is built before the file exists and is used only once the save reports
        // success.
        val intent = ImageFileHelper.createShareIntent(context, extFile)
        if (!extFile.exists()) {
            view?.showMessage(StringResources.snapshot_image_share_preparing)
            ImageUrl.create(snapshotURL)
                .asFile(context)
                .setListener(object : ImageLoader.StatusListener<Int?> {
                    override fun onStatus(status: Int?) {
                        onShareStatus(status, context, intent)
                    }
                })
                .saveTo(extFile, context)
            return
        }
        onShareStatus(0, context, intent)
    }

    // Status codes: 0 success, 1 storage full, 2 failure
    fun onShareStatus(status: Int?, context: Context, shareFileIntent: Intent?) {
        if (status == null) return
        when (status) {
            // Sharing counts as failed when there is no intent or when view?.shareFile yields
            // null, which also covers a missing view.
            0 -> if (shareFileIntent == null || view?.shareFile(shareFileIntent) == null) {
                view?.showMessage(StringResources.snapshot_image_share_failed)
                Logger2.logVerbose("shareFileIntent is null")
            }

            1 -> view?.showMessage(
                StringResources.snapshot_image_download_storage_full
            )

            2 -> view?.showMessage(StringResources.snapshot_image_share_failed)
        }
    }

    override fun updateDescription(newDescription: String) {
        // Empty or unchanged text sends no request. Example: with current description Gate, a new
        // text of Gate only shows the no-description message.
        if (newDescription.length <= 0 || newDescription == snapshot.description) {
            view?.showMessage(StringResources.snapshot_message_no_description)
            return
        }
        model?.updateEventDescriptions(
            listOf(snapshot.snapshotId),
            listOf(),
            newDescription,
            customerId
        )
        // The view shows the new text at once, before any response arrives.
        view?.updateDescription(newDescription)
    }

    override fun onCancel() {
        view?.dismissDialog()
    }

    override fun showDescription(description: String) {
        view?.showDescription(description)
    }

    override fun <T : ResponseBase?> showResultWithState(response: T, extras: Bundle?) {
        // Base handling runs first. Only the three types below get snapshot-specific handling.
        super.showResultWithState(response, extras)
        if (response is GetSnapshotsByOVReadyEventsResponse) {
            this.handle(response)
        } else if (response is DeleteGalleryItemsResponse) {
            this.handle(response)
        } else if (response is NameGalleryItemsResponse) {
            this.handle(response)
        }
    }

    private fun handle(response: GetSnapshotsByOVReadyEventsResponse) {
        // An empty lookup keeps the old snapshot. Otherwise later items are ignored.
        if (response.snapshotItems.isEmpty()) {
            view?.showMessage(StringResources.snapshot_not_found_from_event_history_message)
        } else {
            snapshot = response.snapshotItems.first()
            updateView()
        }
    }

    private fun handle(response: DeleteGalleryItemsResponse) {
        // On success, stored GetEventHistoryV2Response results are cleared before progress is
        // shown. Otherwise a delete-failed message appears.
        if (response.didSeamlesslyLogin) {
            mAlarmApplication.clearResponses(GetEventHistoryV2Response::class.java)
            view?.showProgress()
        } else {
            view?.showMessage(StringResources.snapshot_delete_failed)
        }
    }

    private fun handle(response: NameGalleryItemsResponse) {
        if (response.didSeamlesslyLogin) {
            view?.showMessage(StringResources.snapshot_message_description_saved)
        } else {
            view?.showMessage(StringResources.snapshot_not_found_message)
        }
    }

    /**
     * Redraws from the current snapshot. The NameAndProtectClipsFeatureGate check for customerId
     * sets the second argument of showSnapshot.
     */
    private fun updateView() {
        view?.showSnapshotUrl(snapshot.highResFilename)
        view?.showNoNetwork()
        view?.showSnapshot(
            snapshot,
            hasPermission(NameAndProtectClipsFeatureGate(), customerId)
        )
    }

    companion object {
        private const val REPLACEMENT_SEPARATOR = '_'

        private const val DOWNLOADED_SNAPSHOT_FORMAT = "%s_%d.jpeg"
    }
}
