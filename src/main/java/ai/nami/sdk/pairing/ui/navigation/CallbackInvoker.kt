package ai.nami.sdk.pairing.ui.navigation

/**
 * Function object that forwards to the given callback.
 */
internal class CallbackInvoker(
    private val callback: () -> Unit,
) : () -> Unit {
    /**
     * Forwards unchanged, so a remembered instance still calls the captured callback.
     */
    override fun invoke() {
        callback()
    }
}
