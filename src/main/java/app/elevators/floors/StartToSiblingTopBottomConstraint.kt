/*
 * Performs the same steps as StartToSiblingBottomConstraint: two links to scope.d() counterparts,
 * one to anchor.d(), then scope.h with w.a.a().
 */
package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i
import androidx.constraintlayout.compose.Dimension as w

internal class StartToSiblingTopBottomConstraint(
    private val anchor: i,
) : (h) -> Unit {
    override fun invoke(scope: h) {
        scope.f().a(scope.d().f())
        scope.e().a(anchor.d())
        scope.a().a(scope.d().c())
        scope.h(w.a.a())
    }
}
