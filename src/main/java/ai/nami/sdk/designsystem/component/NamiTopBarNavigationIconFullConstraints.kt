package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope

internal object NamiTopBarNavigationIconFullConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // This fourth link, end to the parent's end, is what separates this from
            // NamiTopBarNavigationIconConstraints.
            end.linkTo(parent.end)
        }
    }
}
