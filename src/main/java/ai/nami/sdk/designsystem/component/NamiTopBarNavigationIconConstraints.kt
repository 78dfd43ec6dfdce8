package ai.nami.sdk.designsystem.component

import g1.h
import g1.j0_2
import g1.z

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
