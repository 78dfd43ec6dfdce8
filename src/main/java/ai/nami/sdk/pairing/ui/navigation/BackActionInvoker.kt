package ai.nami.sdk.pairing.ui.navigation

/**
 * Function object that triggers the host back callback.
 */
internal class BackActionInvoker(
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Forwards with no checks; all back handling is done by onBack.
        onBack()
    }
}
