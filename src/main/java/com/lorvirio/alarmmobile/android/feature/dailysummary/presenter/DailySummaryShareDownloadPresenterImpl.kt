/*
 * Drives the dialog that turns a daily summary into a video clip to save or share. On the first
 * attachView it requests the video URL for a number of days capped by maxDaysBack. The URL
 * response triggers a clip download, and the downloaded bytes are written to a private app file.
 * Depending on shareParams.isDownloadType, that file is then saved to storage through
 * BraleRioFiles or offered through the view's share chooser. Responses reach this class through
 * showWebServiceResult, which dispatches by response type.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.presenter

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog.DailySummaryDownloadView
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryResponse
import com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response.GetDailySummaryVideoUrlResponse
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.DownloadBraleRioResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.dailysummary3.DailySummaryRequestBuilderImpl
import app.dailysummary3.VideoRequestApi
import app.dailysummary3.VideoRequestSender
import app.dailysummary2.DailySummaryShareDownloadParams
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.min
import app.util4.Logger2 as Logger
import app.capability.DeviceCapabilities
import app.bralerio.download.DownloadResult
import app.bralerio.download.BraleRioFiles
import app.webservice.coroutine.ResponseBase

/**
 * Presenter for DailySummaryDownloadView whose component is a VideoRequestSender; application,
 * access manager and request processor all come from the params object.
 */
@StabilityInferred(parameters = 0)
class DailySummaryShareDownloadPresenterImpl(
    dailySummaryShareDownloadParams: DailySummaryShareDownloadParams
) : AlarmPresenterImpl<DailySummaryDownloadView, VideoRequestApi>(
    dailySummaryShareDownloadParams.application,
    dailySummaryShareDownloadParams.multiSystemAccessManager,
    dailySummaryShareDownloadParams.requestProcessor
) {
    private val shareParams = dailySummaryShareDownloadParams
    /**
     * Guards attachView so the URL request is sent only once per presenter instance, even if a
     * view is attached again.
     */
    private var isInitialized = false
    /**
     * Read once at construction from the GetDailySummaryResponse held by the host, falling back to
     * 3 when that lookup yields nothing.
     */
    private val maxDaysBack: Int =
        host.getResponse(GetDailySummaryResponse::class.java)?.highlightCount ?: 3

    override fun attachView(
        view: DailySummaryDownloadView?,
        viewProperties: DeviceCapabilities?
    ) {
        super.attachView(view, viewProperties)
        if (!isInitialized) {
            isInitialized = true
            // Example: daysBack 5 with maxDaysBack 3 shows the limited-days notice with 4 and
            // requests 3 days; daysBack 2 shows no notice and requests 2.
            if (shareParams.daysBack > maxDaysBack) {
                view?.showLimitedDays(maxDaysBack + 1)
            }
            // If component is null, no request goes out, and the flag is already set, so a later
            // attach sends nothing either.
            component?.doGetDailySummaryVideoUrlRequest(
                host.customerId,
                min(shareParams.daysBack, maxDaysBack)
            )
        }
    }

    override fun createComponent(): VideoRequestApi {
        return VideoRequestSender(
            host,
            mRequestProcessor,
            this,
            DailySummaryRequestBuilderImpl(host.customerId)
        )
    }

    /**
     * The superclass handles the response first; only the URL and clip-download responses continue
     * this flow, and any other type is ignored here.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)
        when (response) {
            is GetDailySummaryVideoUrlResponse -> onVideoUrlLoaded(response)
            is DownloadBraleRioResponse -> saveDownloadedClip(response)
            else -> {}
        }
    }

    private fun onVideoUrlLoaded(videoUrlResponse: GetDailySummaryVideoUrlResponse) {
        // A response without a URL ends the flow here: no download is requested and the view is
        // not told anything.
        val videoUrl = videoUrlResponse.videoUrl ?: return

        component?.doDownloadClipRequest(host.customerId, videoUrl)
    }

    private fun saveDownloadedClip(response: DownloadBraleRioResponse) {
        if (response.clipExists) {
            try {
                val clipFileName = shareParams.dailySummaryUtils.getFileName()
                // openFileOutput writes into the app's private files directory, the same directory
                // the dialog passes as downloadPath; use closes the stream even if write throws.
                val videoFile = host.context.openFileOutput(clipFileName, Context.MODE_PRIVATE)
                videoFile?.use { it.write(response.rawBytes) }

                if (shareParams.isDownloadType) {
                    handleFileSaveResult(clipFileName)
                } else {
                    shareClipFile(clipFileName)
                }
            } catch (e: FileNotFoundException) {
                Logger.logDebug("FileNotFoundException when loading clip")
                getView()?.showLoadFailure()
            } catch (e: IOException) {
                Logger.logDebug("IOException when loading clip")
                getView()?.showLoadFailure()
            }
        } else {
            getView()?.showNoClip()
        }

        // Reached after success, after either caught I/O failure and after a missing clip, so the
        // view is asked to close in each of these cases.
        getView()?.finishIfDone()
    }

    private fun shareClipFile(clipFileName: String) {
        val file = shareParams.dailySummaryUtils.createFile(
            shareParams.downloadPath,
            clipFileName
        )
        // The share chooser appears only when the written file is found at downloadPath; otherwise
        // this method shows nothing.
        if (file.exists()) {
            getView()?.showShareChooser(shareParams.downloadPath, clipFileName)
        }
    }

    private fun handleFileSaveResult(clipFileName: String) {
        // saveToStorage returns a pair of result code and gallery URI; the MediaStore and
        // mounted-storage flags are passed through from dailySummaryUtils.
        val saveResult = BraleRioFiles.saveToStorage(
            host.context,
            shareParams.dailySummaryUtils.createFile(
                shareParams.downloadPath,
                clipFileName
            ),
            shareParams.dailySummaryUtils.shouldUseMediaStore(),
            shareParams.dailySummaryUtils.isExternalStorageMounted()
        )
        val resultCode = saveResult.first
        val galleryUri = saveResult.second
        // Result codes 0..3 come from the storage save, the DownloadResult ones from the gallery save
        when (resultCode) {
            // Code 0 with a null URI shows nothing, and codes not listed below also show nothing;
            // finishIfDone still follows in the caller.
            0 -> if (galleryUri != null) {
                getView()?.showClipReady(galleryUri.toString())
            }
            // Code 2 and a gallery write failure allow a retry; code 3 and a missing gallery file,
            // below, do not.
            2, DownloadResult.GALLERY_WRITE_FAILED.resultCode -> getView()?.showErrorWithRetry(true)
            1 -> getView()?.showStorageError()
            3, DownloadResult.GALLERY_FILE_DOES_NOT_EXIST.resultCode -> getView()?.showErrorWithRetry(
                false
            )
        }
    }
}
