/*
 * Base launcher: launch forwards to launchWithOptions with null options, and subclasses implement
 * launching and unregistering.
 */
package app.activityresult

import androidx.core.app.ActivityOptionsCompat

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) {
        launchWithOptions(input, null)
    }

    abstract fun launchWithOptions(input: I, options: ActivityOptionsCompat?)

    abstract fun unregister()
}
