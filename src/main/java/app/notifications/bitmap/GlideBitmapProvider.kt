/*
 * Loads one cropped thumbnail through Glide and blocks the caller until it arrives. The load
 * starts on the main thread, and its callbacks hand the bitmap, or a cancellation on failure, to a
 * FutureResult that loadBitmaps waits on with a 30-second limit.
 */
package app.notifications.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.core2.AlarmAppContract
import app.image.ImageUrl
import app.util2.FutureResult
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation
import java.util.concurrent.TimeUnit

class GlideBitmapProvider : BitmapProvider {
    override fun loadBitmaps(application: AlarmAppContract, downloadImageFromUrlInformation: DownloadImageFromUrlInformation): List<Bitmap> {
        val thumbnailUrl = downloadImageFromUrlInformation.imageUrl
        val bitmapList = mutableListOf<Bitmap>()
        val futureResult = FutureResult<List<Bitmap>>()

        // imageUrl is forced non-null here, so a missing URL throws NullPointerException before
        // any load starts.
        ImageUrl.createSimple(thumbnailUrl!!).asBitmap(application.context)
            .cropTo(downloadImageFromUrlInformation.thumbnailCropXStartPercentage, downloadImageFromUrlInformation.thumbnailCropYStartPercentage, downloadImageFromUrlInformation.thumbnailCropWidthPercentage, downloadImageFromUrlInformation.thumbnailCropHeightPercentage)
            .loadOnMainThread(application.context, object : com.bumptech.glide.request.target.CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    futureResult.setValue(listOf(resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Logger2.logDebug("Load Failed. There was a error downloading the thumbnail.")
                    // Cancelling is how a failure reaches the waiting get call.
                    futureResult.cancel(true)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        val loadedBitmaps = futureResult.get(30, TimeUnit.SECONDS)
        // A null result leaves the returned list empty.
        loadedBitmaps?.let { bitmapList.addAll(it) }
        futureResult.isValid

        return bitmapList
    }
}
