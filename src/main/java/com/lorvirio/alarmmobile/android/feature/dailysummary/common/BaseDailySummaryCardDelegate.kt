/*
 * Connects a daily-summary dashboard card to its presenter and to the download/share dialog flow.
 * Choosing a day opens a DailySummaryDownloadDialogFragment with request code 1003 for download or
 * 1004 for share. The dialog's outcome comes back through onDialogFinished, which shows snackbars
 * or messages according to the result code. Write-storage permission results use codes 1001
 * (download) and 1002 (share), and on a grant they hand control back to the presenter. A failed
 * download can restart the chain by requesting permission 1001 again.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.common

import android.Manifest
import android.content.Intent
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog.DailySummaryDownloadDialogFragment
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DaySelectionListener
import app.dailysummary.webservice.GetDailySummaryRequest
import app.dailysummary.webservice.GetShareableLinkForDailySummaryRequest
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.DownloadBraleRioHelper
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.core.util.androidpermission.AndroidPermissionsUtils

/**
 * tag identifies this card. Dialog results are accepted only when their target tag equals it, and
 * it is also passed when the dialog is shown.
 */
abstract class BaseDailySummaryCardDelegate(
    alarmApplication: AlarmApplication,
    open val hostFragment: AlarmFragment,
    open val hostFragmentTag: String,
    private val cardDialogShower: CardDialogShower,
    presenterFactory: MvpPresenterFactory<CardDailySummaryPresenter>,
    private val tag: String?,
) :
    MvpDashboardCardDelegate<CardDailySummaryPresenter>(alarmApplication, presenterFactory),
    DaySelectionListener {

    /**
     * These are the same request names DailySummaryClientImpl treats as relevant.
     */
    override val relevantRequests: Set<String> =
        hashSetOf(
            GetDashboardRequest::class.java.canonicalName,
            GetDailySummaryRequest::class.java.canonicalName,
            GetShareableLinkForDailySummaryRequest::class.java.canonicalName,
        )

    override fun onDashboardRefresh() {
        presenter?.onSummaryDisplayed()
    }

    override fun onNestedRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        // Acts only when WRITE_EXTERNAL_STORAGE is among the granted permissions. A denial does
        // nothing here.
        if (AndroidPermissionsUtils.didGrantPermission(
                permissions.filterNotNull().toTypedArray(),
                grantResults,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Any request code other than 1001 or 1002 is ignored even if the permission was
            // granted.
            when (requestCode) {
                // write permission requested for download
                1001 ->
                    presenter?.showSummaryDialog(this)

                // write permission requested for share
                1002 -> presenter?.setDialogShower(this)
            }
        }
    }

    /**
     * Request code 1003 and the download title mark this dialog as a download, and
     * onDialogFinished accepts results for 1003.
     */
    override fun onDaysBackChanged(index: Int) {
        cardDialogShower.showFragmentDialog(
            DailySummaryDownloadDialogFragment.newInstance(
                index,
                hostFragmentTag,
                1003,
                R.string.highlights_download_highlights
            ),
            tag
        )
    }

    /**
     * Same dialog as onDaysBackChanged but with request code 1004 and the share title.
     */
    override fun onDaysBackSelected(index: Int) {
        cardDialogShower.showFragmentDialog(
            DailySummaryDownloadDialogFragment.newInstance(
                index,
                hostFragmentTag,
                1004,
                R.string.highlights_share_highlights
            ),
            tag
        )
    }

    /**
     * When tag is null, it never equals the non-null targetFragmentTag, so every result is
     * ignored.
     */
    override fun onDialogFinished(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        targetFragmentTag: String,
    ) {
        // only results of the download and share dialogs addressed to this card are handled
        if (targetFragmentTag != tag || (requestCode != 1003 && requestCode != 1004)) return

        // Result codes outside 11 to 16 are ignored without feedback.
        when (resultCode) {
            // download succeeded
            11 -> {
                // If the bundle or key is missing, an empty string is passed on as the clip path.
                val clipPath = data?.extras?.getBundle("extra_args")
                    ?.getString("highlightsClipPath") ?: ""
                DownloadBraleRioHelper.showDownloadSuccessSnackBar(
                    hostFragment.alarmActivity,
                    clipPath
                )
            }
            // download failed
            12 -> {
                // If the flag or bundle is absent, canRetry is false and no message is shown at
                // all.
                val canRetry = data?.extras?.getBundle("extra_args")?.getBoolean("canRetry") ?: false
                // Retry goes through the permission request with code 1001. A grant then reaches
                // showSummaryDialog through onNestedRequestPermissionsResult.
                if (canRetry) hostFragment.showSnackbar(
                    R.string.saved_video_clip_download_failed,
                    R.string.retry
                ) { requestWritePermissionForDownload() }
            }
            // storage full
            13 -> {
                hostFragment.showMessageResource(R.string.saved_video_clip_download_storage_full)
            }
            // share failed
            14 -> {
                hostFragment.showMessageResource(R.string.saved_video_clip_share_failed)
            }
            // loading error
            15 -> {
                hostFragment.showMessageResource(R.string.saved_video_loading_error_message)
            }
            // clip not found
            16 -> {
                hostFragment.showMessageResource(R.string.saved_video_clip_not_found_message)
            }
        }
    }

    /**
     * Code 1001 must match the download branch in onNestedRequestPermissionsResult.
     */
    private fun requestWritePermissionForDownload() {
        hostFragment.requestPermission(
            1001,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
