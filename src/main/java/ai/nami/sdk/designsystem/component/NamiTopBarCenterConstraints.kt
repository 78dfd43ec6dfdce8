package ai.nami.sdk.designsystem.component

import g1.h
import g1.i
import g1.j0_2
import g1.w
import g1.z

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
