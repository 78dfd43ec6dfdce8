/*
 * A function object that applies its stored SemanticsSpec to each semantics receiver it is invoked
 * with, through applySemanticsSpec.
 */
package ble.pairing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsSpec
import semantics.applySemanticsSpec

public class SemanticsPropertyLambda(private val semanticsValue: SemanticsSpec) : (SemanticsPropertyReceiver) -> Unit {
    public override fun invoke(receiver: SemanticsPropertyReceiver) {
        applySemanticsSpec(receiver, this.semanticsValue)
    }
}
