/*
 * Coordinates a camera picker and a single-image picker behind one source action sheet.
 * showPhotoPickerSheet opens the sheet with request code 1; onActivityResult consumes that code
 * and starts the camera permission request or the image picker, passing other codes to the camera
 * picker. setPhotoPickedCallback wires one listener to both pickers.
 */
package app.photopicker

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import app.core2.AlarmAppContract
import app.dialog.DialogDismissListener
import app.dialog.DialogListener
import app.photopicker2.CameraCaptureCallback
import app.photopicker2.CameraPhotoPicker
import app.photopicker2.SingleImagePicker
import com.lorvirio.alarmmobile.android.util.photopicker.PhotoPickerSourceActionSheetPresenter

internal class PhotoPickerController(
        activityResultCaller : ActivityResultCaller,
        photoPickerCallback: CameraCaptureCallback,
        private val alarmApplication: AlarmAppContract
)
{
    private val photoPicker =
            CameraPhotoPicker(alarmApplication.context, activityResultCaller, photoPickerCallback)

    private val photoPickerDialog =
            SingleImagePicker(activityResultCaller)

    /**
     * Returns true when request code 1 is handled here, even for unrecognised result codes;
     * otherwise gives the camera picker's own answer.
     */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int) =
            if (requestCode == 1)
            {
                when (resultCode)
                {
                    4    -> photoPicker.requestCameraPermission()
                    5    -> photoPickerDialog.launchPicker()
                    else -> {  }
                }
                true
            }
            else
            {
                photoPicker.onActivityResult(context, requestCode, resultCode)
            }

    fun showPhotoPickerSheet(dialogDisplayer : DialogDismissListener,
                             dialogListener: DialogListener)
    {
        // Request code 1 here must match the check in onActivityResult.
        val dialog = ActionSheetArguments(
                alarmApplication,
                dialogListener.listenerTag,
                1)
                .createDialog(PhotoPickerSourceActionSheetPresenter(alarmApplication))

        dialogDisplayer.onDialogDismissed(dialog)
    }

    /**
     * Both pickers report the selected image string to the same callback.
     */
    fun setPhotoPickedCallback(photoPickedCallback : (String) -> Unit) {
        photoPicker.setImageSelectedListener(photoPickedCallback)
        photoPickerDialog.setResultListener(photoPickedCallback)
    }

    companion object
}
