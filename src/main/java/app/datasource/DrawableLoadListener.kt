package app.datasource

import android.content.Context
import com.yandex.div.core.images.DivImageDownloadCallback
import coil3.request.ErrorResult as e
import coil3.request.ImageRequest as f
import coil3.request.SuccessResult as q
import coil3.asDrawable

class DrawableLoadListener(
    private val context: Context,
    private val callback: DivImageDownloadCallback
) : coil3.EventListener() {

    override fun onError(request: f, result: e) {
        callback.onError()
    }

    override fun onSuccess(request: f, result: q) {
        // Passes the converted drawable as is, with no cast and no bitmap source, unlike
        // BitmapLoadListener.
        callback.onSuccess(
            result.image.asDrawable(context.resources)
        )
    }
}
