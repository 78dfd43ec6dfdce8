/*
 * Picks a fragment's analytics feature name. A fragment that implements VisitorIdProvider gives
 * its visitor id; any other fragment logs an error naming its class and gets a fixed fallback
 * label.
 */
package app.analytics5

import androidx.fragment.app.Fragment
import analytics.VisitorIdProvider
import app.util4.Logger2

fun getFeatureName(frag: Fragment): String {
    if (frag is VisitorIdProvider) {
        return frag.getVisitorId()
    }

    val fragmentClass = frag::class.simpleName
    Logger2.logError("$fragmentClass does not specify a name for analytics!")
    return "Unspecified feature"
}
