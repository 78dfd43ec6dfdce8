package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.HorizontalAnchorable as j0_2
import androidx.constraintlayout.compose.VerticalAnchorable as z

/**
 * Stateless object, so the single instance NamiTopBarContent remembers can never go stale.
 */
internal object NamiTopBarStartConstraints : (h) -> Unit {
    override fun invoke(constrainScope: h) {
        with(constrainScope) {
            j0_2.a(e(), d().e(), 0.0f, 0.0f, 6, null)
            z.a(f(), d().f(), 0.0f, 0.0f, 6, null)
            z.a(a(), d().c(), 0.0f, 0.0f, 6, null)
        }
    }
}
