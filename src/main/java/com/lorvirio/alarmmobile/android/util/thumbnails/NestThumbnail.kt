/*
 * Fetches a series of frames from a remote video as bitmaps for a thumbnail. getThumbnail checks,
 * in order, connectivity, Google sign-in, an access token from the nest properties, and a Google
 * sign-in token; any failure logs a warning and returns an empty list. Otherwise it builds
 * authentication headers, points the retriever at the url and samples numberOfFrames evenly spaced
 * frames, by frame index on Pie and later or by time on older versions. The retriever is released
 * on every return path, so each instance is set up for a single getThumbnail call.
 */
package com.lorvirio.alarmmobile.android.util.thumbnails

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.android.util.http.NestAuthenticationHeaders
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

import kotlin.math.floor

/**
 * Class to extract thumbnails from a Nest video url.
 * Requires authentication headers.
 */
class NestThumbnail(
    private val mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever(),
    private var numberOfFrames: Int = DEFAULT_NUMBER_OF_FRAMES_TO_FETCH_FOR_A_THUMBNAIL
) : ThumbnailCreator {

    /**
     * Only imageUrl is used from the information object before delegating to the url overload.
     */
    override fun getThumbnail(
        application: AlarmApplication,
        downloadImageFromUrlInformation: DownloadImageFromUrlInformation
    ): List<Bitmap> {
        val thumbNailUrl = downloadImageFromUrlInformation.imageUrl
        return getThumbnail(application, thumbNailUrl)
    }

    fun getThumbnail(
        application: AlarmApplication,
        url: String
    ): List<Bitmap> {
        // downloadFrames fills this list in place. If an exception stops it partway, the frames
        // gathered so far are still returned.
        val bitmapList = mutableListOf<Bitmap>()

        if (!Connectivity.isConnected(application.context)) {
            BaseLogger.w("Not connected to internet. Returning empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        val googleSignInManager = application.googleSignInManager

        if (!googleSignInManager.isSignedIntoGoogleAccount()) {
            BaseLogger.w("Not signed into the required google account. Returning empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        // pull all of the required authentication items.
        val getNestPropertiesResponse = application.nestPropertiesManager.nestPropertiesAsync
        // A null response and a null token both become an empty string, so one isEmpty check
        // covers both.
        val authenticationToken = getNestPropertiesResponse?.accessToken ?: ""

        if (authenticationToken.isEmpty()) {
            BaseLogger.w("We have failed to grab a valid access token. Return an empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        // This is reached only with a non-null response, because a null one leaves the token empty
        // and returns above.
        val googleSignInToken = googleSignInManager.getGoogleSignInTokenAsync(getNestPropertiesResponse?.clientId)
        if (googleSignInToken.isEmpty()) {
            BaseLogger.w("We were not able to get a valid Google sign-in token. Return an empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        val authenticationHeaders = NestAuthenticationHeaders(
            authenticationToken,
            googleSignInToken
        ).getAuthenticationHeaders()

        // Any exception from setting the source or extracting frames is logged and swallowed. The
        // finally block releases the retriever whether or not frames were read.
        try {
            mediaMetadataRetriever.setDataSource(url, authenticationHeaders)
            downloadFrames(bitmapList)
        } catch (e: Exception) {
            BaseLogger.e("There was an error downloading the required bitmap information with exception: $e")
        } finally {
            mediaMetadataRetriever.release();
        }

        return bitmapList
    }

    private fun downloadFrames(bitmapList: MutableList<Bitmap>) {
        // getFrameAtIndex exists only from API 28, so older versions sample by timestamp instead.
        if (BaseVersionUtils.isVersionAtLeastPie()) {
            downloadFramesApi28(bitmapList)
        } else {
            downloadFramesApi10(bitmapList)
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun downloadFramesApi28(bitmapList: MutableList<Bitmap>) {
        // Despite its name, this value holds the frame count. For example, with 300 frames and
        // numberOfFrames 10 the step is 30.0, reading indices 0, 30 … 270. With 7 frames the step
        // is 0.7, and flooring gives 0, 0, 1, 2, 2, 3, 4, 4, 5, 6, so the same frame repeats. Null
        // bitmaps are skipped, so the list can be shorter.
        val videoDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toDouble()
        if (videoDuration != null) {
            val frameIndex = videoDuration / numberOfFrames
            var currentIndex = 0.0
            while (currentIndex < videoDuration) {
                val bitmap = mediaMetadataRetriever.getFrameAtIndex(floor(currentIndex).toInt())
                if (bitmap != null) {
                    bitmapList.add(bitmap)
                }
                currentIndex = currentIndex + frameIndex
            }
        }
    }

    private fun downloadFramesApi10(bitmapList: MutableList<Bitmap>) {
        // The duration metadata is in milliseconds, while getFrameAtTime takes microseconds, hence
        // the multiplication by 1000. For example, 5000 ms gives 5,000,000 µs and a step of
        // 500,000 µs, sampling at 0, 0.5 … 4.5 seconds.
        val videoDuration =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong()
        if (videoDuration != null) {
            val millisecond = 1000
            val frameIndex =
                videoDuration * millisecond / numberOfFrames
            var timeUs = 0L
            while (timeUs < videoDuration * millisecond) {
                // OPTION_CLOSEST returns the frame nearest the requested time rather than only a
                // sync frame.
                val bitmap =
                    mediaMetadataRetriever.getFrameAtTime(
                        timeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                if (bitmap != null) {
                    bitmapList.add(bitmap)
                }
                timeUs = timeUs + frameIndex
            }
        }
    }

    /**
     * This default applies when the constructor is given no frame count.
     */
    companion object {
        /** This controls how many frames we grab for our thumbnail.**/
        private const val DEFAULT_NUMBER_OF_FRAMES_TO_FETCH_FOR_A_THUMBNAIL = 10
    }
}
