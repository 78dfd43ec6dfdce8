package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i
import androidx.constraintlayout.compose.HorizontalAnchorable as j0_2
import androidx.constraintlayout.compose.Dimension as w
import androidx.constraintlayout.compose.VerticalAnchorable as z

internal class NamiTopBarCenterConstraints(
    private val startView: i,
    private val endView: i,
) : (h) -> Unit {
    override fun invoke(constrainScope: h) {
        with(constrainScope) {
            // The sides are linked to startView and endView rather than d(), so this element spans
            // the gap between them.
            j0_2.a(e(), startView.d(), 0.0f, 0.0f, 6, null)
            z.a(f(), d().f(), 0.0f, 0.0f, 6, null)
            z.a(a(), d().c(), 0.0f, 0.0f, 6, null)
            j0_2.a(c(), endView.e(), 0.0f, 0.0f, 6, null)
            h(w.a.b())
        }
    }
}
