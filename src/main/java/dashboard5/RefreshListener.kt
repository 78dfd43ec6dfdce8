/*
 * Receives refresh notifications identified by integer reason and source codes.
 */
package dashboard5

interface RefreshListener {
    fun onRefreshReason(refreshReason: Int)
    fun onRefreshRequested(refreshReason: Int, requestSource: Int)
}
