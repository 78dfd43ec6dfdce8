/*
 * Constraint block for startRef in NamiTopBarContent. It anchors the element to the parent's start
 * and links top and bottom to the parent, centering it vertically.
 */
package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope

internal object NamiTopBarStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
