/*
 * When the passcode screen is cancelled, shows the cancel-add-widget toast and finishes the
 * activity instead of calling the default callback.
 */
package app.passcode

import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.activity.BaseActivity

class CancelWidgetHandler(activity: BaseActivity) : ActivityResultHandler(activity) {

    override fun onCancel() {

        with(activity) {
            showToastFromBackground(
                getString(StringResources.cancel_add_widget),
                true,
                1
            )
            finish()
        }

    }

}
