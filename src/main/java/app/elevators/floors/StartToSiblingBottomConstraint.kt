/*
 * Configures a ConstrainScope relative to a sibling: the first and third links use scope.d()
 * counterparts, the second uses anchor.d(), then scope.h receives w.a.a().
 */
package app.elevators.floors

import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i
import androidx.constraintlayout.compose.Dimension as w

internal class StartToSiblingBottomConstraint(
    private val anchor: i,
) : (h) -> Unit {
    override fun invoke(scope: h) {
        scope.f().a(scope.d().f())
        scope.e().a(anchor.d())
        scope.a().a(scope.d().c())
        scope.h(w.a.a())
    }
}
