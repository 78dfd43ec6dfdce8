/*
 * Adapts a GateItem into an open/close device presentable by passing PresentableParams fields to
 * the parent constructor. Its desired state and polled ids come from the shared
 * UberPollingManager's gate-specific data.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable

import app.ui.card.PresentableParams
import app.gate.GateItem
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection

class GatePresentable(
        id: Int,
        uberPollingManager: UberPollingManager,
        item: GateItem,
        params: PresentableParams
) :
        OpenCloseDevicePresentable<GateItem, BaseResourcesCollection<*>>(
                id,
                params.hasWritePermission(),
                params.onClickBehavior,
                params.onLongClickBehavior,
                params.onDialogFinishedBehavior,
                uberPollingManager,
                item,
                params.resources,
                params.getIsChecked(),
                params.isEditable) {

    override fun getPresentableType(): Int {
        return 1
    }

    override fun getDesiredState(): Int? {
        // Looks up the pending desired state for this gate's id, and a null from the manager is
        // returned unchanged.
        return mUberPollingManager.getDesiredGateState(id)
    }

    override fun getPollingIds(): Set<Int> {
        // Returns the manager's gate id set, not one limited to this presentable.
        return mUberPollingManager.pollingGateIds
    }

    /**
     * Taken from the item once at construction, so later changes to the item are not reflected
     * here.
     */
    var supportsRemoteClose: Boolean = item.supportsRemoteClose
        private set
}
