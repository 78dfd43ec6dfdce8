package shades

import android.widget.LinearLayout
import android.view.View
import app.core2.AlarmAppContract
import app.gates.ui.GateButtonsViewHolder
import app.resources2.ViewIds
import app.scenes.ui.ButtonResources
import app.scenes.ui.SceneRowViewHolder
import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction
import gates.ui.LockButtonStyles
import sceneadapters.SceneActionAdapter

/**
 * The shades' rows of a scene's edit step (ScenesEditDeviceFragment's SHADES devices), beside the
 * gate and access control door adapters. A shade is opened (action 3, which carries its level:
 * ActionShade reads an unset one as fully open) or closed (action 2), the codes the shade commands
 * send and the gate rows' open/close buttons choose, so its row is the gate row without the
 * centered open button.
 */
class ShadeActionAdapter(
    alarmApplication: AlarmAppContract,
    selectedDevices: HashMap<Int, BaseAction>,
    shadeActions: ArrayList<ActionShade>
) : SceneActionAdapter<ActionShade>(alarmApplication, selectedDevices, shadeActions) {

    /** Open (3) at index 0, close (2) at index 1; index 2, the centered open button, stays hidden. */
    override fun createButtonResources(): ButtonResources = LockButtonStyles()

    override fun createViewHolder(row: LinearLayout): SceneRowViewHolder =
        GateButtonsViewHolder(
            row, SceneActionButtonResources(
                intArrayOf(ViewIds.gates_open_button, ViewIds.gates_close_button, ViewIds.gates_open_button_center),
                intArrayOf(
                    ViewIds.gates_open_button_glyph,
                    ViewIds.gates_close_button_glyph,
                    ViewIds.gates_open_button_center_glyph
                ),
                intArrayOf(
                    ViewIds.gates_open_button_text,
                    ViewIds.gates_close_button_text,
                    ViewIds.gates_open_button_center_text
                )
            )
        )

    override fun bindRow(holder: SceneRowViewHolder, position: Int) {
        (holder as GateButtonsViewHolder).getOpenButtonCenter().visibility = View.GONE
        super.bindRow(holder, position)
    }

    override fun matchesSelection(buttonIndex: Int, position: Int): Boolean =
        buttonIndex != 2 && items[position].docs == buttonResources.iconIndices[buttonIndex]

    override fun setActionState(index: Int, sceneRowViewHolder: SceneRowViewHolder, position: Int) {
        items[position].docs = buttonResources.iconIndices[index]
    }
}
