package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.HorizontalAnchorable as j0_2
import androidx.constraintlayout.compose.VerticalAnchorable as z

internal object NamiTopBarEndConstraints : (h) -> Unit {
    override fun invoke(constrainScope: h) {
        with(constrainScope) {
            // Mirrors NamiTopBarStartConstraints: c() links to d().d() where that one links e() to
            // d().e().
            j0_2.a(c(), d().d(), 0.0f, 0.0f, 6, null)
            z.a(f(), d().f(), 0.0f, 0.0f, 6, null)
            z.a(a(), d().c(), 0.0f, 0.0f, 6, null)
        }
    }
}
