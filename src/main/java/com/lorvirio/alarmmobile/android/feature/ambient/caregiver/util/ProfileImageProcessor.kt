/*
 * Runs profile photo encoding off the main thread and delivers the result back on the main thread
 * through a callback. encodeImage submits the work to a cached thread pool that is created on
 * first use. When the encoding finishes, the result is posted to a Handler bound to the main
 * looper. dispose ends the pool, and after that encodeImage can no longer accept work.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import android.os.Handler
import android.os.Looper

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ProfileImageProcessor {
    private val uiHandler = Handler(Looper.getMainLooper())
    private val utils = AmbientCareGiverUtils()
    private val executorService: ExecutorService by lazy {
        Executors.newCachedThreadPool()
    }

    fun encodeImage(alarmApplication: AlarmApplication, profilePhotoPath: String, callback: ProfileImageProcessorCallback) {
        executorService.execute {
            //heavy operation here
            val encodedImage = utils.getEncodedImage(alarmApplication, profilePhotoPath)
            // The photo path is passed back with the result because concurrent requests can finish
            // in any order, and the callback needs the path to match each result to its request.
            uiHandler.post { callback.imageProcessed(profilePhotoPath, encodedImage) }
        }
    }


    fun dispose() {
        executorService.shutdown()
        // This call blocks the calling thread for up to 3 seconds while running tasks finish.
        // shutdownNow then interrupts any task still running, and its callback may never be
        // posted.
        val didTerminate = executorService.awaitTermination(3, TimeUnit.SECONDS)
        if (!didTerminate) {
            executorService.shutdownNow()
        }
    }

    interface ProfileImageProcessorCallback {
        fun imageProcessed(profilePhotoPath: String, encodedImage: String)
    }

    companion object
}
