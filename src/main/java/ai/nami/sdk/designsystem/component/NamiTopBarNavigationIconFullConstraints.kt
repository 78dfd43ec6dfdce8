package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.HorizontalAnchorable as j0_2
import androidx.constraintlayout.compose.VerticalAnchorable as z

internal object NamiTopBarNavigationIconFullConstraints : (h) -> Unit {
    override fun invoke(constrainScope: h) {
        with(constrainScope) {
            j0_2.a(e(), d().e(), 0.0f, 0.0f, 6, null)
            z.a(f(), d().f(), 0.0f, 0.0f, 6, null)
            z.a(a(), d().c(), 0.0f, 0.0f, 6, null)
            // This fourth link, c() to d().d(), is what separates this from
            // NamiTopBarNavigationIconConstraints.
            j0_2.a(c(), d().d(), 0.0f, 0.0f, 6, null)
        }
    }
}
