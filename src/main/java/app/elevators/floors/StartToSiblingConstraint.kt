/*
 * Same three links as StartToSiblingBottomConstraint, with anchor.d() in the middle, but the final
 * Dimension from w.a.a() goes to scope.g instead.
 */
package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i
import androidx.constraintlayout.compose.Dimension as w

internal class StartToSiblingConstraint(
    private val anchor: i,
) : (h) -> Unit {
    override fun invoke(scope: h) {
        scope.f().a(scope.d().f())
        scope.e().a(anchor.d())
        scope.a().a(scope.d().c())
        scope.g(w.a.a())
    }
}
