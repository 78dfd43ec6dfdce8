/*
 * Picks the progress bar, action view and message view from whichever of three camera overlay
 * holders the factory returns for the parent.
 */
package app.livevideo

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.layout.ViewHolderFactory
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar

@StabilityInferred(parameters = 0)
class LiveVideoOverlayViews(
    private val parent: View,
    private val isCompact: Boolean,
    isMVTUComboPlayer: Boolean,
) {
    private val primaryViews = ViewHolderFactory.createCameraOverlayHolder(parent)
    private val secondaryViews = ViewHolderFactory.createCompactHolder(parent, isMVTUComboPlayer)
    private val tertiaryViews = ViewHolderFactory.createGridHolder(parent, isMVTUComboPlayer)

    /**
     * Resolved once at construction from the first non-null holder; first() throws if none has
     * one.
     */
    val progressBar: BrandedProgressBar =
        listOfNotNull(
            primaryViews?.progressBar,
            secondaryViews?.liveVideoProgressBar,
            tertiaryViews?.progressBar
        ).first()

    /**
     * This getter runs on every access. With the primary holder it returns the glyph in compact
     * mode and the play button otherwise, and !! throws if the chosen view is null.
     */
    val actionView: View get() =
        primaryViews?.run {
            if (isCompact) playGlyph!! else playButton!!
        } ?: listOfNotNull(secondaryViews?.ivPlayButton, tertiaryViews?.playButton).first()

    val messageView: AlarmTextView get() =
        primaryViews?.run {
            if (isCompact) compactName else timeoutInfo
        } ?: listOfNotNull(secondaryViews?.tvTimeoutInfo, tertiaryViews?.timeoutInfo).first()
}
