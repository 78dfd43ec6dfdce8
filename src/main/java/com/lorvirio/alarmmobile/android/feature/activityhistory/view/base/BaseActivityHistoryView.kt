/*
 * Declares the activity history screen's view as driven by BaseActivityHistoryPresenter: the AI
 * search summary, glyphs and clearing of activities. Filter count changes are ignored by default.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view.base

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base.BaseActivityHistoryPresenter

interface BaseActivityHistoryView : MvpView<BaseActivityHistoryPresenter> {

    /**
     * Optional; views that show no filter badge can leave this empty.
     */
    fun onFiltersCountChanged(filtersCount: Int) {}

    fun showAiSearchSummary(isTimelineAiSearchSummaryItemShown: Boolean, isBroadsightActivitySearch: Boolean)
    fun showGlyph(glyphId: Int)
    fun showGlyphIcon(glyphId: Int)
    fun clearActivities(clearContents: Boolean, invalidateActivityFlags: Boolean)
}
