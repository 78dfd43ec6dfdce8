/*
 * Hosts the dialog in which a daily summary clip is generated, then downloaded or shared, and
 * relays each outcome to the caller through sendResult with one of the companion result codes.
 * newInstance stores days, target tag, request code and title in the arguments created in init,
 * and createPresenter reads them back. The presenter drives the DailySummaryDownloadView methods.
 * The fragment closes itself through finishIfDone, deferring the dismiss while state is saved and
 * tracking background time across onPause, onSaveInstanceState and onResume.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.DailySummaryShareDownloadPresenterImpl
import com.lorvirio.alarmmobile.commonui.view.AlarmButton
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import com.bumptech.glide.Glide
import app.dailysummary3.VideoRequestApi
import app.dailysummary2.DailySummaryShareDownloadParams
import app.camera.images.ImageFileHelper
import java.io.File
import app.mvp.BasePresenter
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds

/**
 * Its presenter is a DailySummaryShareDownloadPresenterImpl, typed only as BasePresenter.
 */
@StabilityInferred(parameters = 0)
class DailySummaryDownloadDialogFragment :
    AlarmMVPDialogFragment<VideoRequestApi, DailySummaryDownloadView, BasePresenter<DailySummaryDownloadView, VideoRequestApi>>(),
    DailySummaryDownloadView {
    private var limitedDaysText: AlarmTextView? = null
    /**
     * Set when finishIfDone could not dismiss because state was already saved; onResume checks it.
     */
    private var isDismissPending: Boolean = false
    /**
     * Wall-clock time of the last onPause, 0 until the first pause; carried across recreation
     * through the saved state.
     */
    private var pauseStartTime: Long = 0

    /**
     * The bundle is created here so that newInstance can add to it through arguments?.put calls,
     * which would do nothing if no bundle existed.
     */
    init {
        val args = Bundle()
        args.putBoolean("custom_view", true)
        args.putBoolean("cancelable", true)
        arguments = args
    }

    override fun createPresenter(): BasePresenter<DailySummaryDownloadView, VideoRequestApi> {
        // Missing values give daysBack 0, and a missing request code defaults to 1003, which
        // counts as download.
        val daysBack = arguments?.getInt(ARG_DAYS_BACK, 0) ?: 0
        val requestCode = arguments?.getInt("request_code", 1003)
        // Example: request code 1003, or none stored, yields a download dialog; any other code,
        // such as 1004, yields a share dialog.
        val isDownloadType = requestCode == 1003

        // Requires the host activity to be a BaseAlarmFragmentActivity; downloadPath is its files
        // directory, where the presenter's openFileOutput writes the clip.
        return DailySummaryShareDownloadPresenterImpl(
            DailySummaryShareDownloadParams(
                createColorScheme(),
                downloadPath = ((activity as BaseAlarmFragmentActivity).filesDir).path,
                daysBack = daysBack,
                isDownloadType = isDownloadType
            )
        )
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)
        limitedDaysText = dialog.findViewById(ViewIds.limited_days_text)
        val titleId = arguments?.getInt(ARG_TITLE_ID, 0) ?: 0
        val titleText = dialog.findViewById<AlarmTextView>(ViewIds.download_share_dialog_title)
        titleText?.setText(titleId)
        // Cancel dismisses directly without sending any result code.
        dialog.findViewById<AlarmButton>(ViewIds.cancel_button)?.setOnClickListener {
            dismiss()
        }
        // Plays the generate_clip drawable as an animated GIF with Glide's disk caching turned
        // off.
        dialog.findViewById<AppCompatImageView>(ViewIds.generate_clip_image)
            ?.let { imageView ->
                Glide
                    .with(imageView)
                    .asGif()
                    .load(DrawableResources.generate_clip)
                    .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                    .into(imageView)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pause time so the 30-second background check in onResume still works after
        // recreation.
        if (savedInstanceState != null) {
            pauseStartTime = savedInstanceState.getLong("pauseStartTime")
        }
    }

    override fun showShareChooser(
        parentDir: String,
        fileName: String
    ) {
        val sendIntent = ImageFileHelper.createShareIntent(
            requireContext(),
            File(
                parentDir,
                fileName
            )
        )
        // createShareIntent may return null, and then result code 14 is sent instead of opening a
        // chooser.
        if (sendIntent != null) {
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    getString(StringResources.highlights_share_highlights)
                )
            )
        } else {
            sendResult(SHOW_COULD_NOT_SHARE_DAILY_SUMMARY_CLIP)
        }
    }

    override fun showLoadFailure() {
        sendResult(ERROR_LOADING_DAILY_SUMMARY_VIDEO)
    }

    override fun showStorageError() {
        sendResult(ERROR_SAVING_DAILY_SUMMARY_VIDEO)
    }

    override fun finishIfDone() {
        // Dismissing after the state was saved is not allowed, so it is deferred until the fragment resumes
        val pendingDismiss = isStateSaved
        // Example: if the presenter finishes after onSaveInstanceState while the app is in the
        // background, isStateSaved is true, nothing is dismissed and the flag is set; onResume
        // then calls this again and dismisses.
        if (!pendingDismiss) {
            dismiss()
        }
        // Cleared after a dismiss, so onResume does not call this again for the same request.
        isDismissPending = pendingDismiss
    }

    override fun showErrorWithRetry(canRetry: Boolean) {
        // Writes canRetry into the extra_args bundle of the arguments, creating that bundle if
        // absent, before result code 12 is sent.
        val extraArgs = getArguments()?.getBundle("extra_args") ?: Bundle()
        extraArgs.putBoolean(ARG_CAN_RETRY, canRetry)
        arguments?.putBundle("extra_args", extraArgs)
        sendResult(ERROR_GENERATING_DAILY_SUMMARY_VIDEO)
    }

    override fun onResume() {
        super.onResume()
        // Close when a dismiss was deferred or the app stayed in the background for more than 30 seconds
        val backgroundedTime =
            if (pauseStartTime != 0L) System.currentTimeMillis() - pauseStartTime else 0
        // Example: paused at 10000 ms and resumed at 45000 ms gives 35000 ms, over the 30000 ms
        // limit, so finishIfDone runs; with no pause recorded the time counts as 0.
        if (isDismissPending || backgroundedTime > 30000) {
            finishIfDone()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the pause time that onCreate reads back after recreation.
        outState.putLong("pauseStartTime", pauseStartTime)
    }

    /**
     * maxDays fills the highlights_limited_days_message format string; the presenter passes
     * maxDaysBack + 1, for example 4 when the cap is 3. Nothing happens while limitedDaysText has
     * not been found in onDialogReady.
     */
    override fun showLimitedDays(maxDays: Int) {
        limitedDaysText?.run {
            visibility = View.VISIBLE
            var justification = getString(StringResources.highlights_limited_days_message)
            justification = String.format(justification, maxDays)
            text = justification
        }
    }

    /**
     * The visible title is instead set in onDialogReady from the titleId argument.
     */
    override fun getTitleResId(): Int = 0

    override fun inflateContent(parent: ViewGroup): View {
        return layoutInflater.inflate(
            LayoutIds.highlights_download_share_dialog_layout,
            parent,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        pauseStartTime = System.currentTimeMillis()
    }

    /**
     * Stores the gallery URI string under highlightsClipPath in extra_args before result code 11
     * is sent.
     */
    override fun showClipReady(clipPath: String) {
        val extraArgs = arguments?.getBundle("extra_args") ?: Bundle()
        extraArgs.putString(ARG_HIGHLIGHTS_CLIP_PATH, clipPath)
        arguments?.putBundle("extra_args", extraArgs)
        sendResult(DAILY_SUMMARY_CLIP_READY)
    }

    override fun showNoClip() {
        sendResult(NO_DAILY_SUMMARY_VIDEO)
    }

    override fun shouldShowCloseButton(): Boolean {
        return false
    }

    /**
     * Result codes sent through sendResult: 11 ready, 12 generation error, 13 save error, 14 could
     * not share, 15 load error, 16 no video.
     */
    companion object {
        const val ERROR_LOADING_DAILY_SUMMARY_VIDEO = 15
        const val SHOW_COULD_NOT_SHARE_DAILY_SUMMARY_CLIP = 14
        const val DAILY_SUMMARY_CLIP_READY = 11
        const val NO_DAILY_SUMMARY_VIDEO = 16
        private const val ARG_HIGHLIGHTS_CLIP_PATH = "highlightsClipPath"
        private const val ARG_DAYS_BACK = "daysBack"
        private const val ARG_TITLE_ID = "titleId"
        private const val ERROR_SAVING_DAILY_SUMMARY_VIDEO = 13
        private const val ERROR_GENERATING_DAILY_SUMMARY_VIDEO = 12
        private const val ARG_CAN_RETRY = "canRetry"

        /**
         * targetFragment is stored under tag and requestCode under request_code; createPresenter
         * treats 1003 as download and any other code as share.
         */
        fun newInstance(
            daysBack: Int,
            targetFragment: String,
            requestCode: Int,
            @StringRes titleResId: Int
        ): DailySummaryDownloadDialogFragment {
            val fragment = DailySummaryDownloadDialogFragment()
            fragment.arguments?.putInt(ARG_DAYS_BACK, daysBack)
            fragment.arguments?.putString("tag", targetFragment)
            fragment.arguments?.putInt("request_code", requestCode)
            fragment.arguments?.putInt(ARG_TITLE_ID, titleResId)
            return fragment
        }
    }
}
