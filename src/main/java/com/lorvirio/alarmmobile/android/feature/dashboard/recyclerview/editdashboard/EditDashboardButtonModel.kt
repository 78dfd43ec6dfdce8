/*
 * Data for the edit-dashboard button, and its equality covers both the listener and the permission
 * flag.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.editdashboard

import android.view.View

data class EditDashboardButtonModel(
        val clickListener: View.OnClickListener,
        val hasWritePermission: Boolean)
