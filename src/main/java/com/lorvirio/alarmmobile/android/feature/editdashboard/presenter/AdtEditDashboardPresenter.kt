/*
 * Declares the edit-dashboard presenter contract: reorder tiles by position, move a single tile
 * between sections, and persist the arrangement.
 */
package com.lorvirio.alarmmobile.android.feature.editdashboard.presenter

import app.alarm.list.AlarmListView
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.dashboard.common.presentables.ActionablePresentable

interface AdtEditDashboardPresenter : BasePresenter<AdtEditDashboardView, AlarmListView> {
    /**
     * from and to index the combined list the view displays.
     */
    fun moveTile(from: Int, to: Int)
    fun addTile(tile: ActionablePresentable)
    fun removeTile(tile: ActionablePresentable)
    fun save()
}
