/*
 * A callback with a single onRetry hook.
 */
package app.baa.listitem

interface BaaActionListener {
    fun onRetry()
}
