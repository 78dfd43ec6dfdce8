/*
 * A scene-action list adapter for gates. Each row has open, close and centered-open buttons, whose
 * view ids are wired in createViewHolder and styled by LockButtonStyles. Both row layout and
 * selection depend on the gate found by the action's deviceId in the cached GetGatesListResponse:
 * gates with remote close show open and close, and other gates show only the centered open button.
 * Choosing a button writes that button's icon index into the action's docs, and matchesSelection
 * compares docs against the same table.
 */
package gates.ui

import sceneadapters.SceneActionAdapter
import android.view.View
import android.widget.LinearLayout
import app.core2.AlarmAppContract
import app.gates.ui.GateButtonsViewHolder
import app.resources2.ViewIds
import app.scenes.ui.ButtonResources
import app.scenes.ui.SceneRowViewHolder
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction

internal class GateListAdapter(
    alarmApplication: AlarmAppContract,
    selectedDevices: HashMap<Int, BaseAction>,
    allDevicesAsActions: ArrayList<SimpleAction>
) : SceneActionAdapter<SimpleAction>(
    alarmApplication, selectedDevices, allDevicesAsActions
) {

    companion object {}

    override fun createButtonResources(): ButtonResources = LockButtonStyles()

    override fun createViewHolder(itemLayout: LinearLayout): SceneRowViewHolder {
        // Each array is ordered open, close, centered open, so positions 0, 1, 2 match the
        // buttonIndex used in matchesSelection and setActionState and the LockButtonStyles arrays.
        return GateButtonsViewHolder(
            itemLayout, SceneActionButtonResources(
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
    }

    override fun matchesSelection(buttonIndex: Int, itemPosition: Int): Boolean {
        val action = items[itemPosition]
        // Without a cached response or a matching gate, no button counts as selected.
        val response = alarmApplication.getCachedResponse<GetGatesListResponse>(GetGatesListResponse::class.java)
        if (response != null) {
            val gate = response.getGateById(action.deviceId)
            if (gate != null) {
                // Buttons that are hidden for this kind of gate are never selected
                if (buttonIndex == 0 && !gate.supportsRemoteClose || buttonIndex == 2 && gate.supportsRemoteClose) {
                    return false
                }

                // With icon indices {3, 2, 3}, docs equal to 3 would match both buttons 0 and 2;
                // the hidden-button check above leaves only the visible one.
                return action.docs == buttonResources.iconIndices[buttonIndex]
            }
        }
        return false
    }

    public override fun bindRow(holder: SceneRowViewHolder, position: Int) {
        val action: BaseAction = items[position]
        val buttonsHolder = holder as GateButtonsViewHolder
        val response = alarmApplication.getCachedResponse<GetGatesListResponse>(GetGatesListResponse::class.java)
        if (response != null) {
            val gate = response.getGateById(action.deviceId)
            if (gate != null) {
                // A row stays unbound, label included, when the cached response or the gate is
                // missing.
                if (!gate.supportsRemoteClose) {
                    buttonsHolder.getOpenButton().visibility = View.GONE
                    buttonsHolder.getBorder().visibility = View.GONE
                    buttonsHolder.getCloseButton().visibility = View.GONE
                    buttonsHolder.getOpenButtonCenter().visibility = View.VISIBLE
                } else {
                    buttonsHolder.getOpenButton().visibility = View.VISIBLE
                    buttonsHolder.getBorder().visibility = View.VISIBLE
                    buttonsHolder.getCloseButton().visibility = View.VISIBLE
                    buttonsHolder.getOpenButtonCenter().visibility = View.GONE
                }
                super.bindLabel(holder, items[position].label, position)
            }
        }
    }

    override fun setActionState(buttonIndex: Int, holder: SceneRowViewHolder, itemPosition: Int) {
        // For example, button index 1 stores icon index 2 in the action's docs, which
        // matchesSelection later compares.
        items[itemPosition].docs = buttonResources.iconIndices[buttonIndex]
    }
}
