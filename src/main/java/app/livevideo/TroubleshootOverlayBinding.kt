/*
 * Finds the troubleshoot overlay views among three possible layout holders built from the parent
 * view. It exposes one reference each for the texts, the container and the two buttons. Each
 * shared property takes the single non-null candidate across the holders. The compact flag only
 * chooses between two button variants inside the doorbell overlay holder.
 */
package app.livevideo

import android.view.View
import app.layout.ViewHolderFactory

/**
 * Resolves the correct layout binding for the troubleshoot overlay
 * and exposes standard view references for the controller.
 */
class TroubleshootOverlayBinding(
    parent: View,
    isMVTUComboPlayer: Boolean,
    private val compact: Boolean
) {
    private val parentView = parent
    private val compactControls = ViewHolderFactory.createDoorbellOverlayHolder(parentView)
    private val mvtuControls = ViewHolderFactory.createNormalHolder(parentView, isMVTUComboPlayer)
    private val comboControls = ViewHolderFactory.createGridCameraHolder(parentView, isMVTUComboPlayer)

    /**
     * singleOrNull gives null when no holder supplies the view and also when more than one does,
     * so callers must handle null. For example, if only the grid holder exists, this is its
     * infoText.
     */
    val primaryTexts = listOfNotNull(
        compactControls?.tvInfo,
        mvtuControls?.infoTextview,
        comboControls?.infoText
    ).singleOrNull()

    val secondaryTexts = listOfNotNull(
        compactControls?.liveVideoCantConnectCameraName,
        mvtuControls?.troubleshootCantConnectTextview,
        comboControls?.cantConnectText
    ).singleOrNull()

    val container = listOfNotNull(
        compactControls?.troubleshootOverlayContainer,
        mvtuControls?.troubleshootOverlayContainer,
        comboControls?.overlayContainer
    ).singleOrNull()

    /**
     * Only the doorbell overlay holder has a button bar. Other layouts give null, so orientation
     * changes on them do nothing.
     */
    val buttonBar = compactControls?.let { compactControls.llButtons }

    val primaryButton: View?
        get() {
            // Unlike the text properties, which need exactly one source, the doorbell overlay
            // holder here wins outright over the other two.
            if (compactControls != null) {
                return if (compact) compactControls.liveRetry else compactControls.btnLiveRetry
            }

            return listOfNotNull(
                mvtuControls?.refreshButton,
                comboControls?.refreshButton
            ).singleOrNull()
        }

    val secondaryButton: View?
        get() {
            if (compactControls != null) {
                return if (compact) compactControls.liveTroubleshoot else compactControls.btnLiveTroubleshoot
            }

            return listOfNotNull(
                mvtuControls?.helpButton,
                comboControls?.helpButton
            ).singleOrNull()
        }
}
