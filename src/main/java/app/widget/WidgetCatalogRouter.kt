/*
 * Configures an action sheet launcher for CameraRequestListener that supplies an empty argument
 * bundle.
 */
package app.widget

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.activityhistory4.CameraRequestListener
import app.core2.AlarmAppContract

class WidgetCatalogRouter(application: AlarmAppContract) :
    ActionSheetLauncher<CameraRequestListener>(application) {

    override fun createArguments(): Bundle = Bundle()

}
