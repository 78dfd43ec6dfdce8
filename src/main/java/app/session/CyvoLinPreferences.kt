package app.session

import android.content.Context
import app.prefs3.SharedPreferencesStore

class CyvoLinPreferences internal constructor(context: Context) :
    SharedPreferencesStore(
        context.getSharedPreferences(
            CAMERA_ARMING_KEY,
            Context.MODE_PRIVATE
        )
    ) {

    /**
     * After construction the key always exists, so the getter's false default is never what gets
     * returned.
     */
    init {
        // By default, the feature info is not dismissed
        if (!hasFeatureInfoDismissedKey()) {
            setFeatureInfoDismissed(false)
        }
    }

    private fun hasFeatureInfoDismissedKey() = contains(
        CAMERA_ARMING_FEATURE_INFO_IS_DISMISSED
    )

    /**
     * Returns true if the CA update dismiss indicator has been set
     *
     * @return true if the CA update dismiss indicator has been set
     */
    val isFeatureInfoDismissed: Boolean
        get() = getBoolean(
            Companion.CAMERA_ARMING_FEATURE_INFO_IS_DISMISSED,
            false
        )

    fun setFeatureInfoDismissed(isDismissed: Boolean) {
        putBoolean(
            Companion.CAMERA_ARMING_FEATURE_INFO_IS_DISMISSED,
            isDismissed
        )
    }

    /**
     * Renaming the dismissed key would make init write false again, so the feature info would show
     * as not dismissed.
     */
    companion object {

        private const val CAMERA_ARMING_KEY = "CAMERA_ARMING_KEY"
        private const val CAMERA_ARMING_FEATURE_INFO_IS_DISMISSED = "CAMERA_ARMING_FEATURE_INFO_IS_DISMISSED"
    }
}
