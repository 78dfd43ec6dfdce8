/*
 * Contract for a filters presenter tied to a ZalnoZaFiltersView. It exposes an editable date range
 * and the actions the view triggers for categories, time frames, cameras, select-all, search text
 * and dismissal, plus saving and restoring state through a Bundle.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import android.os.Bundle
import app.controller.LoginCommandHandler
import app.events.model.TimeFrameFilter
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.ZalnoZaFiltersView
import java.util.Date

interface ZalnoZaFiltersPresenter :
    BasePresenter<ZalnoZaFiltersView, LoginCommandHandler> {
    var startDate: Date
    var endDate: Date

    fun resetFilters()

    /**
     * A category is addressed by both a Long id and an Int subId.
     */
    fun setCategorySelected(isChecked: Boolean, id: Long, subId: Int)

    fun selectTimeFrame(timeFrame: TimeFrameFilter, isChecked: Boolean)

    fun setCameraSelected(isChecked: Boolean, selectedMacAddress: String)

    fun onDateRangeClicked()

    fun onCameraFilterClicked()

    fun onClearAll()

    fun refreshClips()

    fun saveState(outState: Bundle)

    /**
     * The Bundle is nullable, so implementations must handle having no saved state.
     */
    fun restoreState(savedInstanceState: Bundle?)

    fun setAllSelected(isChecked: Boolean)

    fun toggleAll()

    fun onDismiss()

    fun setSearchText(text: String)
}
