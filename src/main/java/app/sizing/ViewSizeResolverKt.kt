/*
 * Factory that returns a RealViewSizeResolver; padding is subtracted unless the caller passes
 * false.
 */
package app.sizing

import android.view.View

fun <T : View> viewSizeResolver(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> =
    RealViewSizeResolver(view, subtractPadding)
