/*
 * Six no-argument callbacks for retry, close, details, reset, cancel and confirm.
 */
package app.callbacks6

interface ActionCallbacks{
    fun onRetry3()
    fun onClose()
    fun onShowDetails()
    fun onReset()
    fun onCancel()
    fun onConfirm()
}
