/*
 * Callback that reports a new enabled or disabled state.
 */
package welbenor

interface WelbenorToggleListener {
    fun onEnabledChanged(isEnabled: Boolean)
}
