package requestinterceptors

import okhttp3.Route as f0

/**
 * Every access is synchronized on this instance because the set itself isn't thread-safe.
 */
class FailedRouteTracker {
    private val failedRoutes: MutableSet<f0> = mutableSetOf()

    @Synchronized
    fun removeFailedRoute(route: f0) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: f0) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailedRoute(route: f0): Boolean = failedRoutes.contains(route)
}
