package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i
import androidx.constraintlayout.compose.Dimension as w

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
