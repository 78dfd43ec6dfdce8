/*
 * Configures a ConstrainScope wholly against the sibling: its three links use anchor.c(),
 * anchor.e() and anchor.d(), then scope.h receives w.a.a().
 */
package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i
import androidx.constraintlayout.compose.Dimension as w

internal class StartToSiblingEndConstraint(private val anchor: i) : (h) -> Unit {
    override fun invoke(scope: h) {
        scope.f().a(anchor.c())
        scope.e().a(anchor.e())
        scope.c().a(anchor.d())
        scope.h(w.a.a())
    }
}
