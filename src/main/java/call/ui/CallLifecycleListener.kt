/*
 * Two callbacks, a primary and a secondary action, for call handlers.
 */
package call.ui

interface CallLifecycleListener {
    fun onPrimaryAction()

    fun onSecondaryAction()
}
