/*
 * Exposes the display density scale factor of a context's resources.
 */
package svg

import android.content.Context

val Context.density: Float
    get() = resources.displayMetrics.density
