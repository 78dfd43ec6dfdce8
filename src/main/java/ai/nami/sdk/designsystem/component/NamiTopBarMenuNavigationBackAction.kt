/*
 * Each invocation simply forwards to the stored onNavigationBack callback.
 */
package ai.nami.sdk.designsystem.component

internal class NamiTopBarMenuNavigationBackAction(
    private val onNavigationBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigationBack.invoke()
    }
}
