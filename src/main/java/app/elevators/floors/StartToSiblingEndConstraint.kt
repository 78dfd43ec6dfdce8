package app.elevators.floors

import g1.h
import g1.i
import g1.w

internal class StartToSiblingEndConstraint(private val anchor: i) : (h) -> Unit {
    /**
     * All three links come from anchor; scope.d() is never read here.
     */
    override fun invoke(scope: h) {
        scope.f().a(anchor.c())
        scope.e().a(anchor.e())
        scope.c().a(anchor.d())
        scope.h(w.a.a())
    }
}
