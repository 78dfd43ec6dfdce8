/*
 * Configures a ConstrainScope with three links to counterparts from scope.d(), then passes the
 * Dimension from w.a.a() to scope.h.
 */
package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.Dimension as w

internal object ParentEdgesConstraint : (h) -> Unit {
    override fun invoke(scope: h) {
        scope.f().a(scope.d().f())
        scope.e().a(scope.d().e())
        scope.a().a(scope.d().c())
        scope.h(w.a.a())
    }
}
