package com.lorvirio.alarmmobile.dailysummary

import android.util.Log
import app.download.DownloadCallback
import app.model5.DsEvent
import java.io.File

/**
 * Callback for prefetching a daily summary event's file.
 * On success the event is passed on with the downloaded file's path,
 * on error the original event is passed on unchanged.
 */
class DailySummaryPrefetchCallback(val dsEvent: DsEvent, var autoPlay: Boolean, private var dsManager: DSManager?) :
    DownloadCallback
{
    companion object {
        private val TAG = "DS_${DailySummaryPrefetchCallback::class.java.simpleName}"
    }

    override fun onSuccess(file: File) {
        Log.d(TAG, "onFileReady: ${file.absolutePath}")
        // After detach() this does nothing, so a download finishing later is dropped.
        dsManager?.let { manager ->
            val updatedEvent = dsEvent.copy()
            updatedEvent.source = file.absolutePath
            manager.notifyEventReady(updatedEvent, autoPlay)
        }
    }

    override fun onError(throwable: Throwable) {
        Log.w(TAG, "onFileError: Prefetch failed", throwable)
        dsManager?.notifyEventReady(dsEvent, autoPlay)
    }

    // Clears the manager so later onSuccess or onError calls pass nothing on.
    fun detach() {
        dsManager = null
    }
}
