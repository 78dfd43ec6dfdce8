/*
 * Pins an element to the parent's start edge and links its top and bottom to the parent, so it
 * sits vertically centered.
 */
package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope

internal object NamiTopBarNavigationIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
