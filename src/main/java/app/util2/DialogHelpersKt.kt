package app.util2

import android.content.Intent
import app.dialog.DialogListener
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import dialogs.DialogFactory
import androidx.activity.result.ActivityResultCaller

/**
 * Creates a camera permission dialog for this [DialogListener].
 *
 * @return An [AlarmDialogFragmentNew] with a camera permission message.
 */
private fun DialogListener.createCameraPermissionDialog(): AlarmDialogFragmentNew {
    return DialogFactory.createGoToSettingsDialog(this, 2, StringResources.photo_picker_enable_camera_message)
}

/**
 * The caller uses this method to show a camera permission dialog.
 */
fun ActivityResultCaller.showCameraPermissionDialog() {
    // Only AlarmFragment and BaseActivity receivers get a dialog; other receivers are ignored. The
    // cast throws ClassCastException if the receiver is not a DialogListener.
    when (this) {
        is AlarmFragment -> showDialogFragment((this as DialogListener).createCameraPermissionDialog())
        is BaseActivity -> showFragmentDialog((this as DialogListener).createCameraPermissionDialog())
        else -> Unit
    }
}

/**
 * The caller uses this method to launch an [Intent].
 */
fun ActivityResultCaller.launchIntent(intent: Intent) {
    // Fragments go through startActivityFromIntent, while activities call startActivity directly. Any other
    // receiver does nothing.
    when (this) {
        is AlarmFragment -> startActivityFromIntent(intent)
        is BaseActivity -> startActivity(intent)
        else -> Unit
    }
}
