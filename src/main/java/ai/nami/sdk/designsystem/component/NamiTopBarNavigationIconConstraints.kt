package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.HorizontalAnchorable as j0_2
import androidx.constraintlayout.compose.VerticalAnchorable as z

/**
 * Shares its three links with NamiTopBarStartConstraints; only the Full variant adds a fourth.
 */
internal object NamiTopBarNavigationIconConstraints : (h) -> Unit {
    override fun invoke(constrainScope: h) {
        with(constrainScope) {
            j0_2.a(e(), d().e(), 0.0f, 0.0f, 6, null)
            z.a(f(), d().f(), 0.0f, 0.0f, 6, null)
            z.a(a(), d().c(), 0.0f, 0.0f, 6, null)
        }
    }
}
