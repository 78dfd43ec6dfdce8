/*
 * Configures a ConstrainScope with three linking calls, each pairing a scope member with its
 * counterpart obtained from scope.d().
 */
package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h

internal object ParentCenterConstraint : (h) -> Unit {
    override fun invoke(scope: h) {
        scope.f().a(scope.d().f())
        scope.e().a(scope.d().e())
        scope.c().a(scope.d().d())
    }
}
