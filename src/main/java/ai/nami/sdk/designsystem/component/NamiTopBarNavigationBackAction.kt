/*
 * Forwards each invocation to onNavigationBack, adding no other behavior.
 */
package ai.nami.sdk.designsystem.component

internal class NamiTopBarNavigationBackAction(
    private val onNavigationBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigationBack.invoke()
    }
}
