/*
 * Encodes a profile photo off the main thread and hands the encoded string back on the main thread
 * through a callback. A single background thread means requests are encoded one at a time in the
 * order they were submitted.
 */
package ambient.caregiver.loginbutton

import android.os.Handler
import android.os.Looper
import app.core2.AlarmAppContract
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ProfilePhotoUploader {

    companion object

    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor by lazy { Executors.newSingleThreadExecutor() }
    private val encoder = AmbientAccessHelper()

    /**
     * Blocks the caller for up to three seconds waiting for queued encodes, then interrupts
     * whatever is still running.
     */
    fun shutdown() {
        executor.shutdown()
        if (!executor.awaitTermination(3, TimeUnit.SECONDS)) {
            executor.shutdownNow()
        }
    }

    // Encodes the photo on the background executor and reports the result on the main thread.
    fun uploadPhoto(
        alarmApplication: AlarmAppContract,
        profilePhotoPath: String,
        callback: UploadCallback
    ) {
        executor.execute { encodeAndDeliver(this, alarmApplication, profilePhotoPath, callback) }
    }

    interface UploadCallback {
        fun onPhotoEncoded(photoPath: String, encodedImage: String)
    }

    private fun encodeAndDeliver(
        uploader: ProfilePhotoUploader,
        alarmApplication: AlarmAppContract,
        profilePhotoPath: String,
        callback: UploadCallback
    ) {
        // Runs on the executor thread; the uploader passed in is this same instance.
        val encodedPhoto = uploader.encoder.loadProfilePhoto(alarmApplication, profilePhotoPath)
        // Posting to the main looper's handler makes the callback run on the main thread.
        uploader.mainHandler.post {
            // A null encoding reaches the callback as an empty string, never as null.
            deliverResult(callback, profilePhotoPath, encodedPhoto.orEmpty())
        }
    }

    private fun deliverResult(
        callback: UploadCallback,
        photoPath: String,
        encodedImage: String
    ) {
        callback.onPhotoEncoded(photoPath, encodedImage)
    }
}
