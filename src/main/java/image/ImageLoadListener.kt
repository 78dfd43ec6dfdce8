/*
 * Image load callbacks; each one does nothing unless it is overridden.
 */
package image

import android.graphics.drawable.Drawable

interface ImageLoadListener {
    fun onSuccess(result: Drawable) {}
    fun onPlaceholder(placeholder: Drawable) {}
    fun onError(error: Drawable) {}
}
