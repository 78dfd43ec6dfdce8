/*
 * Backs the editable camera-name row: bind fills the field with the initial name, validates the
 * text on every change, and lets the IME done action finish only while the field shows no error.
 * The error set on the field is the state shared by the text watcher and the done listener. A
 * valid edit clears that error and reports the name, while an invalid one sets a message and calls
 * onError.
 */
package videosettings.cameraname

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.VideoSettingsSetCameraNameBinding
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
internal class SetCameraNameViewHolder(
    private val binding: VideoSettingsSetCameraNameBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object

    private fun submitCameraName(
        newCameraName: String,
        setCameraNameItem: SetCameraNameItem
    ) {
        // Checks run in order and the first match wins: with initial name "Porch", "  " gets the
        // empty error, a 17-character name gets the length error, "Porch" gets the same-name
        // error, and "Porch2" passes.
        when {
            newCameraName.isBlank() -> {
                showError(
                    StringResources.video_settings_device_overview_set_camera_name_empty_error,
                    setCameraNameItem
                )
            }
            // Camera names are limited to 16 characters
            newCameraName.length > 16 -> {
                showError(
                    StringResources.video_settings_device_overview_set_camera_name_max_length_error,
                    setCameraNameItem
                )
            }
            newCameraName == setCameraNameItem.initialCameraName -> {
                showError(
                    StringResources.video_settings_device_overview_set_camera_name_same_error,
                    setCameraNameItem
                )
            }
            else -> {
                // Clearing the error here is what lets the done action succeed again after an
                // earlier invalid entry.
                binding.cameraNameEditText.error = null
                setCameraNameItem.onCameraNameChanged(newCameraName)
            }
        }
    }

    private fun showError(
        errorMessageResId: Int,
        setCameraNameItem: SetCameraNameItem
    ) {
        with(binding) {
            cameraNameEditText.error =
                root.context.getString(errorMessageResId)
        }
        // The message is set on the field before onError runs, so the callback sees the field
        // already in its error state.
        setCameraNameItem.onError()
    }

    fun bind(setCameraNameItem: SetCameraNameItem) {
        with(binding) {
            with(cameraNameEditText) {
                // The text is set before this watcher is attached, so filling in the initial name
                // does not run this watcher's validation.
                setText(setCameraNameItem.initialCameraName)
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {}

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        text?.let {
                            submitCameraName(
                                it.toString(),
                                setCameraNameItem
                            )
                        }
                    }
                })
                setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                    // 6 is EditorInfo.IME_ACTION_DONE
                    if ((actionId == 6) && cameraNameEditText.error == null) {
                        setCameraNameItem.onDoneAction()
                        true
                    } else {
                        false
                    }
                })
            }
        }
    }
}
