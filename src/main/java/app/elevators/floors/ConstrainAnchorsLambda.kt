package app.elevators.floors

import g1.h
import g1.i
import g1.w

// Places the item below the first reference, spanning the width of the second.
internal class ConstrainAnchorsLambda(
    private val first: i,
    private val second: i,
) : (h) -> Unit {
    /**
     * All three links come from the two references; scope.d() is never read.
     */
    override fun invoke(scope: h) {
        scope.f().a(first.c())
        scope.e().a(second.e())
        scope.c().a(second.d())
        scope.h(w.a.a())
    }
}
