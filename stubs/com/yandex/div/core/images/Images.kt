// Stand-in for DivKit's image loading types (com.yandex.div.core.images: BitmapSource, CachedBitmap,
// DivImageDownloadCallback; DivKit is served by no registry).
package com.yandex.div.core.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

enum class BitmapSource { NETWORK, DISK, MEMORY }

class CachedBitmap(val bitmap: Bitmap, val imageUrl: Uri, val from: BitmapSource)

abstract class DivImageDownloadCallback {
    open fun onSuccess(cachedBitmap: CachedBitmap) {}

    open fun onSuccess(drawable: Drawable) {}

    open fun onError() {}
}
