/*
 * Holds one AlarmCardLayout and forwards RecyclerView events to it: binding triggers a refresh,
 * dialog and permission results are unpacked into the layout's callbacks, and attach and detach
 * notifications go to the layout's card hooks.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.DialogResult
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.PermissionResult
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

class DashboardCardViewHolder(private val view: AlarmCardLayout<*>) :
    RecyclerView.ViewHolder(view) {
    fun bind() {
        view.doRefresh()
    }

    /**
     * Request code, result code and intent are passed through unchanged, with no filtering here.
     */
    fun deliverDialogResult(dialogResult: DialogResult) {
        view.onDialogFinished(
            dialogResult.requestCode,
            dialogResult.resultCode,
            dialogResult.intent
        )
    }

    fun deliverPermissionResult(permissionResult: PermissionResult) {
        view.onRequestPermissionsResult(
            permissionResult.requestCode,
            permissionResult.permissions,
            permissionResult.grantResults
        )
    }

    fun onAttachedToWindow() {
        view.onCardAttached()
    }

    fun onDetachedFromWindow() {
        view.onAfterRefresh()
    }
}
