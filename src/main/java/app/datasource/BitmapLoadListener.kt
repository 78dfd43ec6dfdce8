/*
 * Bridges Coil image-load events to a DivKit download callback. A failed request reports onError,
 * and a successful one hands over the decoded bitmap, the requested URI and where Coil got the
 * image from.
 */
package app.datasource

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.yandex.div.core.images.BitmapSource
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.DivImageDownloadCallback
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.asDrawable

class BitmapLoadListener(
    private val context: Context,
    private val callback: DivImageDownloadCallback,
    private val imageUri: Uri
) : coil3.EventListener() {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        callback.onError()
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // The cast requires the decoded image to come back as a BitmapDrawable, because
        // CachedBitmap takes the raw bitmap.
        val bitmapDrawable = result.image.asDrawable(context.resources) as BitmapDrawable
        callback.onSuccess(
            CachedBitmap(
                bitmapDrawable.bitmap,
                imageUri,
                when (result.dataSource) {
                    // Coil's data source is translated one-to-one into DivKit's BitmapSource for
                    // the three kinds both share.
                    coil3.decode.DataSource.MEMORY -> BitmapSource.MEMORY
                    coil3.decode.DataSource.DISK -> BitmapSource.DISK
                    coil3.decode.DataSource.NETWORK -> BitmapSource.NETWORK
                    // MEMORY_CACHE also reports as MEMORY. This when has no else branch, so a new
                    // coil3.decode.DataSource value stops compilation.
                    coil3.decode.DataSource.MEMORY_CACHE -> BitmapSource.MEMORY
                }
            )
        )
    }
}
