package shades

import android.widget.LinearLayout
import app.core2.AlarmAppContract
import app.scenes.ui.ButtonResources
import app.scenes.ui.SceneRowViewHolder
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction
import sceneadapters.SceneActionAdapter

/**
 * The shades' rows of a scene's edit step (ScenesEditDeviceFragment's SHADES devices), beside the
 * gate and access control door adapters. No file gives a shade row's buttons (their view ids and
 * the shade actions they choose), so building the rows throws.
 */
class ShadeActionAdapter(
    alarmApplication: AlarmAppContract,
    selectedDevices: HashMap<Int, BaseAction>,
    shadeActions: ArrayList<ActionShade>
) : SceneActionAdapter<ActionShade>(alarmApplication, selectedDevices, shadeActions) {

    override fun createButtonResources(): ButtonResources =
        throw UnsupportedOperationException("the shade scene row's buttons are not given by any file")

    override fun createViewHolder(row: LinearLayout): SceneRowViewHolder =
        throw UnsupportedOperationException("the shade scene row's layout is not given by any file")

    override fun matchesSelection(buttonIndex: Int, position: Int): Boolean =
        throw UnsupportedOperationException("the shade scene row's actions are not given by any file")

    override fun setActionState(index: Int, sceneRowViewHolder: SceneRowViewHolder, position: Int) =
        throw UnsupportedOperationException("the shade scene row's actions are not given by any file")
}
