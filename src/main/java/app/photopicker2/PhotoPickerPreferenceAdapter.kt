/*
 * Persists the most recent camera target URI string in the private preference file
 * PHOTO_PICKER_PREFS, so it is kept apart from other preferences.
 */
package app.photopicker2

import android.content.Context
import app.prefs3.SharedPreferencesStore

class PhotoPickerPreferenceAdapter(
    context: Context,
    photoPickerInjectorUtils: PhotoPickerInjectorUtils = PhotoPickerInjectorUtils(),
) {

    private val preferences: SharedPreferencesStore =
        photoPickerInjectorUtils.createPreferences(context, name = "PHOTO_PICKER_PREFS")

    /**
     * Every get and set goes straight to the store, with no copy kept in memory. Reading returns
     * an empty string when nothing was stored.
     */
    var cameraPhotoPath: String
        get() = preferences.getString(KEY_CAMERA_CAPTURED_PHOTO_PATH, "")
        set(cameraCapturedPhotoPath) {
            preferences.putString(KEY_CAMERA_CAPTURED_PHOTO_PATH, cameraCapturedPhotoPath)
        }

    companion object {
        private const val KEY_CAMERA_CAPTURED_PHOTO_PATH = "CAMERA_CAPTURED_PHOTO_PATH"
    }
}
