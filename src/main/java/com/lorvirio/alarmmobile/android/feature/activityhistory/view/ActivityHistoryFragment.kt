/*
 * A fragment that hosts the activity-history timeline as a child fragment and opens filter screens
 * and action sheets when its presenter asks. Its presenter is built over
 * ActivityFilterStores.primaryStore. The timeline is added only on first creation and is later
 * found by its container id. Panel visibility is delegated to the timeline. The filter screen
 * shown depends on a feature flag and opens either as a modal or in place of this item.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

import activity.tags.ActivityCategory
import activity.tags.ActivityLlmEditCategory
import activityhistory2.ActivityFilterStores
import activityhistory2.CategorizedFiltersConfig
import activityhistory2.FilterScreenState
import activityhistory2.FiltersConfig
import activityhistory2.FiltersFragmentFactory
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.commit
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.actionsheet.ActionSheetLauncher
import app.activityhistory4.CameraRequestListener
import app.analytics5.PendoAnalytics
import app.resources2.ViewIds
import app.timeline.actionsheet.TimelineActionSheetParams
import app.util2.FeatureFlags
import app.widget.WidgetCatalogRouter
import com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.TimelineActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.ActivityHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import noise.view.TalsaRoItem
import noise.view.TalsaRoView2

@StabilityInferred(parameters = 0)
class ActivityHistoryFragment : BaseActivityHistoryFragment<ActivityHistoryView, ActivityHistoryPresenter>(), ActivityHistoryView, TalsaRoView2 {

    companion object {

        fun newInstance(isFullscreen : Boolean, extraProperties : ActivityHistoryExtraProperties) : ActivityHistoryFragment {
            val args = Bundle()
            args.putBoolean("EXTRA_IS_FULLSCREEN", isFullscreen)
            args.putParcelable("EXTRA_PROPERTIES", extraProperties)

            val activityHistoryFragment = ActivityHistoryFragment()
            activityHistoryFragment.arguments = args
            return activityHistoryFragment
        }
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type. Callers then
     * fall back, as isPanelVisible does by reporting false.
     */
    private fun getTimelineFragment(): ActivityHistoryTimelineFragment? {
        return childFragmentManager.findFragmentById(ViewIds.timeline_fragment_container)
            as? ActivityHistoryTimelineFragment
    }

    private fun createTimelineFragment(): ActivityHistoryTimelineFragment {
        return ActivityHistoryTimelineFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_PROPERTIES", extraProperties)
                // The initial timestamp is written only when it is non-null, so the timeline can
                // tell an absent value from a real one.
                initialTimestamp?.let {
                    putLong("EXTRA_INITIAL_TIMESTAMP", it)
                }
            }
        }
    }

    override fun isPanelVisible() = getTimelineFragment()?.isPanelVisible() ?: false

    /**
     * The presenter reads and updates filter state held in ActivityFilterStores.primaryStore.
     */
    override fun createPresenter() : ActivityHistoryPresenter {
        val activityFilter = ActivityFilterStores.primaryStore
        return ActivityHistoryPresenterImpl(appComponent, activityFilter)
    }

    override fun showAiSearchSummary(isTimelineAiSearchSummaryItemShown: Boolean, isBroadsightActivitySearch: Boolean) {
        val fragment: AlarmFragment
        // With the basic feature flag on, a categorized filters screen is opened after the
        // timeline search is cleared. With the flag off, the plain filters screen receives this
        // fragment's extra properties.
        if (FeatureFlags.isBasicFeatureEnabled()) {
            // The analytics event is tracked only when the AI search summary item was shown.
            if (isTimelineAiSearchSummaryItemShown) {
                PendoAnalytics.trackFeatureMenuEvent(ActivityCategory, ActivityLlmEditCategory.eventName)
            }

            getTimelineFragment()?.onSearchCleared()
            // A Broadsight (enterprise) activity search opens the enterprise categorized filters.
            fragment = FiltersFragmentFactory.createFragment(CategorizedFiltersConfig(
                isFullscreen,
                filterScreenState = if (isBroadsightActivitySearch) {
                    FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE
                } else {
                    FilterScreenState.CATEGORIZED_FILTERS
                },
            ))
        } else {
            fragment = FiltersFragmentFactory.createFragment(
                FiltersConfig(isFullscreen, extraProperties = extraProperties)
            )
        }

        // Fullscreen opens the filters as a modal. Otherwise they replace this item at the
        // activity's position, and nothing happens if the activity is not a TalsaRoItem.
        if (isFullscreen) {
            openFragment(fragment, true)
        } else {
            activity?.let { it ->
                if (it is TalsaRoItem) {
                    replaceFragment(fragment, it.position, true)
                }
            }
        }
    }

    override fun showActionSheet(actionSheetParams: TimelineActionSheetParams) {
        // Each call builds a new launcher, store delegate and session manager, then shows the
        // dialog created for a TimelineActionSheetPresenter with the given params.
        val actionSheetLauncher: ActionSheetLauncher<CameraRequestListener> = WidgetCatalogRouter(appComponent)
        showDialog(actionSheetLauncher.createDialog(
            TimelineActionSheetPresenter(
                applicationInstance = appComponent,
                msaManager = SystemGroupStoreDelegate(),
                requestProcessor = SessionManager2(),
                params = actionSheetParams,
            )
        ))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // On recreation the child fragment manager restores the timeline itself, so replacing it
        // again would discard the restored fragment and its state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(ViewIds.timeline_fragment_container, createTimelineFragment())
            }
        }
    }
}
