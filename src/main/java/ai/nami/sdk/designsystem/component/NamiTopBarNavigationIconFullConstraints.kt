package ai.nami.sdk.designsystem.component

import g1.h
import g1.j0_2
import g1.z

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
