/*
 * Supplies an ActivityResultRegistry to code that registers activity result contracts.
 */
package app.activityresult

import androidx.activity.result.ActivityResultRegistry

interface ActivityResultRegistryProvider {
    fun getActivityResultRegistry(): ActivityResultRegistry
}
