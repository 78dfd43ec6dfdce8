/*
 * Timeline child of the enterprise activity history screen, with a presenter built from a
 * DependencyFactory in enterprise mode. It has no screen of its own for action sheets or time zone
 * changes. Both are passed up to the parent fragment and dropped when the parent is not of the
 * expected type. showLoading and onNavigateUp are left empty, so those base calls have no effect
 * here.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import activityhistory3.ActivityHistoryApi
import app.module.DependencyFactory
import app.resources2.StringResources
import app.timeline.actionsheet.TimelineActionSheetParams
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryTimelineFragment
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryTimelinePresenter
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryTimelinePresenterImpl

class EnterpriseActivityHistoryTimelineFragment : BaseActivityHistoryTimelineFragment<ActivityHistoryApi, EnterpriseActivityHistoryTimelineView, EnterpriseActivityHistoryTimelinePresenter>(), EnterpriseActivityHistoryTimelineView {

    companion object {
        fun newInstance(): EnterpriseActivityHistoryTimelineFragment {
            val fragment = EnterpriseActivityHistoryTimelineFragment()
            return fragment
        }
    }

    override fun getTitleId(): Int {
        return StringResources.activity_history_timeline
    }

    override fun createPresenter(): EnterpriseActivityHistoryTimelinePresenter {
        // One factory supplies the mode selector and is also passed as the presenter's dependency
        // provider.
        val factory = DependencyFactory(isEnterprise = true)
        val activityFilterView = factory.createModeSelector()
        return EnterpriseActivityHistoryTimelinePresenterImpl(activityFilterView, alarmApplication, dependencyProvider = factory)
    }

    override fun showActionSheet(actionSheetParams: TimelineActionSheetParams) {
        (parentFragment as? EnterpriseActivityHistoryView)?.showActionSheet(actionSheetParams)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports the last scroll state to the presenter. It then detaches the adapter and clears
        // binding and adapter, so this fragment keeps no references into the destroyed view
        // hierarchy.
        presenter?.onScrolled(isFirstItemVisible, lastVisiblePosition)
        this.binding?.timelineRecyclerView?.setAdapter(null)
        this.binding = null
        this.adapter = null
    }

    override fun showLoading() {}

    override fun onNavigateUp() {}

    override fun updateTimeZone(timeZone: String, shouldHideTimeZonePill: Boolean) {
        (parentFragment as? EnterpriseActivityHistoryFragment)?.updateTimeZone(timeZone, shouldHideTimeZonePill)
    }
}
