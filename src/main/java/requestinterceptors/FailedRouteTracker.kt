/*
 * Keeps a set of OkHttp routes marked as failed, with each method locking on the instance; adding
 * a route twice keeps one entry.
 */
package requestinterceptors

import okhttp3.Route

class FailedRouteTracker {
    private val failedRoutes: MutableSet<Route> = mutableSetOf()

    @Synchronized
    fun removeFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailedRoute(route: Route): Boolean = failedRoutes.contains(route)
}
