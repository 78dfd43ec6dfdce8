/*
 * Bundles the delegate and the dialog, message and main-thread collaborators of a live camera
 * screen into one value. The card video layout may be null.
 */
package app.livecamera

import app.dialog.DialogDismissListener
import ui.sheet.MessageDisplay
import app.threading.MainThreadExecutor
import com.lorvirio.alarmmobile.android.fragment.CardVideoLayout

data class LiveCameraFragmentInterfaces(
    val delegate: LiveCameraFragmentDelegate,
    val dialogDisplayer: DialogDismissListener,
    val snackbarController: MessageDisplay,
    val mvpHandler: MainThreadExecutor,
    val cardVideoView: CardVideoLayout?
)
