/*
 * Pulls evenly spaced still frames out of a remote video for notification images.
 * loadBitmapsFromUrl checks the network, Google sign-in, a Nest device id and a sign-in token in
 * that order, returning an empty list at the first gap. It then points the retriever at the URL
 * with headers built from the id and token, and samples frames. The retriever is released before
 * every return and is not set up again, so a second call on the same instance works with a
 * released retriever.
 */
package app.notifications.bitmap

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.googlesignin.GoogleSignInManagerApi
import app.core2.AlarmAppContract
import app.nest.NestRequestHeaders
import app.network2.NetworkStateHelper
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation
import kotlin.math.floor
import nest.properties.NestPropertiesSource

/**
 * numberOfFrames sets how many frames are sampled, and the default retriever is a new instance per
 * provider.
 */
class VideoFrameBitmapProvider(
    private val googleSignInManager: GoogleSignInManagerApi,
    private val nestPropertiesManager: NestPropertiesSource,
    private val mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever(),
    private var numberOfFrames: Int = 10
) : BitmapProvider {

    companion object

    private fun extractFrames(bitmaps: MutableList<Bitmap>) {
        val durationValueString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
        // A missing frame count leaves the list untouched, and a non-numeric one throws
        // NumberFormatException, which the catch in loadBitmapsFromUrl absorbs.
        durationValueString?.let { durationValueString ->
            val durationValueDouble = durationValueString.toDouble()
            // Step evenly through the frames, starting with the first one.
            var frameTimeOffset = 0.0
            // The value read is the frame count, so offsets are frame indices. With 95 frames and
            // 10 samples the step is 9.5, giving indices 0, 9, 19, 28, 38, 47, 57, 66, 76, 85.
            val frameTimeDelta = durationValueDouble / numberOfFrames
            while (frameTimeOffset < durationValueDouble) {
                // With fewer frames than samples, indices repeat. With 4 frames the step is 0.4,
                // giving 0, 0, 0, 1, 1, 2, 2, 2, 3, 3. Frames the retriever returns as null are
                // skipped.
                mediaMetadataRetriever.getFrameAtIndex(floor(frameTimeOffset).toInt())?.run { bitmaps.add(this) }
                frameTimeOffset += frameTimeDelta
            }
        }
    }

    override fun loadBitmaps(
        application: AlarmAppContract,
        downloadImageFromUrlInformation: DownloadImageFromUrlInformation
    ): List<Bitmap> {
        val videoUrl = downloadImageFromUrlInformation.imageUrl
        return loadBitmapsFromUrl(application, videoUrl)
    }

    fun loadBitmapsFromUrl(application: AlarmAppContract, url: String): List<Bitmap> {
        val bitmapList = mutableListOf<Bitmap>()

        // Check for a network connection.
        if (!NetworkStateHelper.hasNetwork(application.context)) {
            Logger2.logError("Not connected to internet. Returning empty bitmap list.")
            // Each early exit releases the retriever before returning, as the finally block does
            // on the main path.
            mediaMetadataRetriever.release()
            return bitmapList
        }

        // Check for a users account login for google.
        if (!googleSignInManager.isSignedIn()) {
            Logger2.logError("Not signed into the required google account. Returning empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        // Get the authorization token for nest api.
        val nestProperties = nestPropertiesManager.getProperties()
        // A null properties object and a missing device id both end up empty and stop the load
        // here.
        val deviceId = nestProperties?.deviceId.orEmpty()
        if (deviceId.isEmpty()) {
            Logger2.logError("We have failed to grab a valid access token. Return an empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        // Generate an authorization token for google sign-in.
        val googleSignInAuthorizationToken = googleSignInManager.getSignInToken(nestProperties?.streamUrl)
        if (googleSignInAuthorizationToken.isEmpty()) {
            Logger2.logError("We were not able to get a valid Google sign-in token. Return an empty bitmap list.")
            mediaMetadataRetriever.release()
            return bitmapList
        }

        // Create the request headers for the media metadata retriever.
        val requestedHeaders = NestRequestHeaders(deviceId, googleSignInAuthorizationToken).toHeaderMap()

        // Collect the bitmaps.
        try {
            mediaMetadataRetriever.setDataSource(url, requestedHeaders)
            // Frames are added to bitmapList as they are extracted, so an exception midway still
            // returns those already gathered.
            extractFrames(bitmapList)
        } catch (e: Exception) {
            Logger2.logDebug("There was an error downloading the required bitmap information with exception: $e")
        } finally {
            // Clean up the mediaMetadataRetriever object state.
            mediaMetadataRetriever.release()
        }

        // We will return as many frames as we could up to numberOfFrames
        return bitmapList
    }
}
