/*
 * Inflates three overlay holders on the parent and exposes the root of the first non-null one as
 * the overlay layout, checked top, then middle, then bottom.
 */
package app.livevideo

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.ViewHolderFactory

@StabilityInferred(parameters = 0)
data class LiveVideoOverlayBindingAdapter(
    private val parent: ViewGroup,
    private val isMVTUComboPlayer: Boolean,
) {
    private val topBinding = ViewHolderFactory.createInflatedOverlayHolder(parent)
    private val middleBinding = ViewHolderFactory.createNormalInflatedHolder(parent, isMVTUComboPlayer)
    private val bottomBinding = ViewHolderFactory.createGridInflatedHolder(parent, isMVTUComboPlayer)

    /**
     * first() throws if all three holders are null.
     */
    val layout: ConstraintLayout = listOfNotNull(topBinding?.root, middleBinding?.root, bottomBinding?.root).first()
}
