/*
 * Configures an action sheet launcher for VideoDeviceListener that supplies an empty argument
 * bundle.
 */
package app.widget

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.activityhistory4.VideoDeviceListener
import app.core2.AlarmAppContract

class WidgetSelectionRouter(application: AlarmAppContract) :
    ActionSheetLauncher<VideoDeviceListener>(application) {

    override fun createArguments(): Bundle = Bundle()

}
