/*
 * Actions the manage screen forwards to its presenter: add, edit, select, delete, save order, back
 * and toolbar refresh, plus dialog callbacks through DialogActionListener.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.manage

import video.livecameragroups.DialogActionListener
import app.sellanor.BriteVioActions
import app.mvp.BasePresenter

interface ManageBriteVioPresenter : BasePresenter<ManageBriteVioView, BriteVioActions>,
    DialogActionListener {
    fun addCameraGroup()
    fun saveReorder()
    fun onEditRequested(): Boolean
    fun onItemClick(position: Int)
    fun onItemSelected(position: Int, selected: Boolean)
    fun deleteSelected()
    fun onBack()
    fun refreshToolbar()
}
