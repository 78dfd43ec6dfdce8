package ai.nami.sdk.pairing.ui.navigation

/** Invokes the back callback of the connect wifi screen. */
internal class ConnectWifiDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    /**
     * Wrapping onDismiss gives the screen a stable object to remember.
     */
    override fun invoke() {
        onDismiss()
    }
}
