/*
 * Binds gate rows in the scene editor. The cached gate list decides whether a row shows the open
 * and close pair or only the centered pedestrian open button. A tap stores the helper's device
 * state for that button index into the row's action. The highlight check then compares that stored
 * state back against the helper's array.
 */
package com.lorvirio.alarmmobile.android.feature.gates.adapters

import android.view.View
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.feature.gates.ui.view.holder.GateViewHolder
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.scenes.adapter.ScenesEditDeviceAdapter
import com.lorvirio.alarmmobile.android.view.holder.ScenesEditDeviceAdapterHelper
import com.lorvirio.alarmmobile.android.view.holder.ScenesViewHolder
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.BaseAction
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction
import java.util.ArrayList
import java.util.HashMap

class GateDeviceAdapter(alarmApplication: AlarmApplication,
                        selectedDevices: HashMap<Int, BaseAction>,
                        allDevicesAsActions: ArrayList<SimpleAction>)
    : ScenesEditDeviceAdapter<SimpleAction>(alarmApplication, selectedDevices, allDevicesAsActions) {

    override fun createViewHolder(itemLayout: LinearLayout): ScenesViewHolder = GateViewHolder(itemLayout)

    override fun getAdapterHelper(): ScenesEditDeviceAdapterHelper = GateDeviceAdapterHelper()

    /**
     * The cast to GateViewHolder holds because createViewHolder always builds that type.
     */
    override fun onBindScenesViewHolder(holder: ScenesViewHolder, position: Int) {
        // Gates with limited capabilities only provide the ability to give them a pedestrian command
        val action = mItems[position] as SimpleAction
        val gateViewHolder = holder as GateViewHolder

        // If the gate list is not cached, or the gate id is missing from it, the row is left
        // unbound and initCard is not called.
        val gatesListResponse = mAlarmApplication.getCachedResponse(GetGatesListResponse::class.java)
        if (gatesListResponse != null) {
            val gate = gatesListResponse.getGateItemFromId(action.deviceId)
            if (gate != null) {
                if (!gate.supportsRemoteClose) {
                    gateViewHolder.openButton.visibility = View.GONE
                    gateViewHolder.divider.visibility = View.GONE
                    gateViewHolder.closeButton.visibility = View.GONE
                    gateViewHolder.openButtonCentered.visibility = View.VISIBLE
                } else {
                    gateViewHolder.openButtonCentered.visibility = View.GONE
                    gateViewHolder.openButton.visibility = View.VISIBLE
                    gateViewHolder.divider.visibility = View.VISIBLE
                    gateViewHolder.closeButton.visibility = View.VISIBLE
                }
                // initCard runs only after the button visibility has been set for this gate.
                initCard(holder, mItems[position].deviceName, position)
            }
        }
    }

    override fun updateAction(index: Int, holder: ScenesViewHolder, position: Int) {
        // The index is the button index into the helper's states. Indexes 0 and 2 both store 3
        // (open), and index 1 stores 2 (closed).
        mItems[position].desiredOpenCloseStatus = mHelper.buttonDeviceStates[index]
    }

    override fun desiredStateEqualsCurrentState(index: Int, position: Int): Boolean {
        val action = mItems[position]

        val gatesListResponse = mAlarmApplication.getCachedResponse(GetGatesListResponse::class.java)
        if (gatesListResponse != null) {
            val gate = gatesListResponse.getGateItemFromId(action.deviceId)
            if (gate != null) {
                // The regular open option should not be highlighted for gates without remote close
                // (and the pedestrian option not for gates with it)
                if ((index == 0 && !gate.supportsRemoteClose) || (index == 2 && gate.supportsRemoteClose)) {
                    return false
                }

                val desiredTag = action.desiredOpenCloseStatus

                return desiredTag == mHelper.buttonDeviceStates[index]
            }
        }

        // A missing cache or gate means no button is highlighted.
        return false
    }

    companion object
}
