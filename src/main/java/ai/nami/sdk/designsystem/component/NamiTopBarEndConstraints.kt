package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope

internal object NamiTopBarEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Mirrors NamiTopBarStartConstraints: end links to the parent's end where that one links
            // start to the parent's start.
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
