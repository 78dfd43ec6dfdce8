/*
 * Forwards Coil request results to a DivKit download callback as a plain drawable. Errors report
 * onError, and successes pass the image converted with the context's resources, with no bitmap
 * cast and no URI.
 */
package app.datasource

import android.content.Context
import com.yandex.div.core.images.DivImageDownloadCallback
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.asDrawable

class DrawableLoadListener(
    private val context: Context,
    private val callback: DivImageDownloadCallback
) : coil3.EventListener() {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        callback.onError()
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        callback.onSuccess(
            result.image.asDrawable(context.resources)
        )
    }
}
