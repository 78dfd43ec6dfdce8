package ai.nami.sdk.designsystem.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NamiTopBarCenterConstraints(
    private val startView: ConstrainedLayoutReference,
    private val endView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // The sides are linked to startView and endView rather than the parent, so this element
            // spans the gap between them.
            start.linkTo(startView.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(endView.start)
            width = Dimension.fillToConstraints
        }
    }
}
