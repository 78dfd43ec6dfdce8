package app.elevators.floors

import g1.h
import g1.i
import g1.w

internal class StartToSiblingBottomConstraint(
    private val anchor: i,
) : (h) -> Unit {
    /**
     * Identical to StartToSiblingTopBottomConstraint; differs from the Top variants only in
     * calling h.
     */
    override fun invoke(scope: h) {
        scope.f().a(scope.d().f())
        scope.e().a(anchor.d())
        scope.a().a(scope.d().c())
        scope.h(w.a.a())
    }
}
