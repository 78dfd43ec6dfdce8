/*
 * Lists the calls the download and share presenter makes on its dialog: sharing, error and no-clip
 * states, the limited-days notice, the clip-ready path and finishIfDone to close.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog

import app.dailysummary3.VideoRequestApi
import app.mvp.BasePresenter
import app.capability.MvpView

interface DailySummaryDownloadView : MvpView<BasePresenter<DailySummaryDownloadView, VideoRequestApi>> {
    fun showShareChooser(
        parentDir: String,
        fileName: String
    )

    fun showLoadFailure()
    fun showStorageError()
    fun finishIfDone()
    fun showErrorWithRetry(canRetry: Boolean)
    fun showLimitedDays(maxDays: Int)
    fun showClipReady(clipPath: String)
    fun showNoClip()
}
