/*
 * Callback pair for a confirm-or-cancel choice, one method per outcome.
 */
package app.callbacks5

interface ConfirmationListener {
    fun onConfirm()
    fun onCancel()
}
