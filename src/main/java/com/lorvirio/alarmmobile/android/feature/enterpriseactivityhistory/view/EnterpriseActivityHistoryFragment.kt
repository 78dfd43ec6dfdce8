/*
 * Hosts the enterprise activity history screen. On first creation it places a timeline fragment in
 * its child container, and it acts on presenter requests by opening the time zone picker, the
 * filters screen or an action sheet. It keeps the options menu it was given, so the toolbar title
 * can become menu item 1 and that item can later be hidden. The timeline child reaches this
 * fragment through parentFragment to forward action sheet and time zone updates. Picker and filter
 * screens open full screen when isFullscreen() is true, otherwise in the host activity's history
 * container, and not at all when the activity is not a HistoryFragmentHost.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.FragmentTransaction
import activityhistory2.ActivityFilterStores
import activityhistory2.EnterpriseFiltersConfig
import activityhistory2.FilterScreenState
import activityhistory2.FiltersFragmentFactory
import app.actionsheet.ActionSheetLauncher
import app.activityhistory4.CameraRequestListener
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.resources2.StringResources
import app.resources2.ViewIds
import app.timeline.actionsheet.TimelineActionSheetParams
import app.widget.WidgetCatalogRouter
import com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.TimelineActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryFragment
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.presenter.EnterpriseActivityHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.HistoryFragmentHost
import noise.view.TalsaRoView2

class EnterpriseActivityHistoryFragment : BaseActivityHistoryFragment<EnterpriseActivityHistoryView, EnterpriseActivityHistoryPresenter>(), TalsaRoView2, EnterpriseActivityHistoryView {

    companion object {
        fun newInstance(isFullscreen: Boolean): EnterpriseActivityHistoryFragment {
            val fragment = EnterpriseActivityHistoryFragment()
            val args = Bundle()
            args.putBoolean("EXTRA_IS_FULLSCREEN", isFullscreen)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Menu captured in inflateMenu. It is null until then, so setToolbarTitle2 and
     * hideTimezoneMenuItem do nothing before the menu exists.
     */
    private var optionsMenu2: Menu? = null

    override fun getTitleId(): Int {
        return StringResources.activity_history_title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After a restore, the child fragment manager brings the timeline
        // back itself, and replacing it would discard that restored instance.
        if (savedInstanceState == null) {
            val fragmentManager = childFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(ViewIds.timeline_fragment_container, EnterpriseActivityHistoryTimelineFragment.newInstance())
            transaction.commit()
        }
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun createPresenter(): EnterpriseActivityHistoryPresenter {
        // The presenter reads filters from the shared secondary store on ActivityFilterStores.
        val activityFilterView2 = ActivityFilterStores.secondaryStore
        return EnterpriseActivityHistoryPresenterImpl(alarmApplication, activityFilterView2)
    }

    override fun inflateMenu(optionsMenu: Menu?, inflater: MenuInflater?) {
        optionsMenu2 = optionsMenu
        super.inflateMenu(optionsMenu, inflater)
    }

    override fun showTimezones() {
        val fragment = ActivityTimezonesFragment()
        if (isFullscreen()) {
            openFragment(fragment, true)
        } else if (activity is HistoryFragmentHost) {
            replaceFragment(fragment, (activity as HistoryFragmentHost).getHistoryFragmentContainerId(), true)
        }
    }

    override fun hideTimezoneMenuItem() {
        optionsMenu2?.findItem(1)?.setVisible(false)
    }

    override fun showAiSearchSummary(isTimelineAiSearchSummaryItemShown: Boolean, isBroadsightActivitySearch: Boolean) {
        // Builds the enterprise categorized filters screen through the factory, passing along the
        // current full screen flag.
        val fragment = FiltersFragmentFactory.createFragment(
            EnterpriseFiltersConfig(isFullscreen(), filterScreenState = FilterScreenState.CATEGORIZED_FILTERS_ENTERPRISE)
        )
        if (isFullscreen()) {
            openFragment(fragment, true)
        } else if (activity is HistoryFragmentHost) {
            replaceFragment(fragment, (activity as HistoryFragmentHost).getHistoryFragmentContainerId(), true)
        }
    }

    override fun showActionSheet(actionSheetParams: TimelineActionSheetParams) {
        // WidgetCatalogRouter serves as the action sheet launcher. The dialog's presenter gets new
        // store delegate and session objects plus the params forwarded from the timeline child.
        val launcher: ActionSheetLauncher<CameraRequestListener> = WidgetCatalogRouter(alarmApplication)
        val dialog = launcher
            .createDialog(TimelineActionSheetPresenter(alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), actionSheetParams))
        showDialog(dialog)
    }

    /**
     * Called by the timeline child. It stores the pill flag on the presenter and then invalidates
     * the options menu so the activity rebuilds it.
     */
    fun updateTimeZone(timeZone: String, shouldHideTimeZonePill: Boolean) {
        requirePresenter()?.setHideTimeZonePill(shouldHideTimeZonePill)
        activity?.invalidateOptionsMenu()
    }

    override fun setToolbarTitle2(toolbarTitle: String) {
        // The header view is hidden whenever the title is shown as a menu button instead.
        with(binding) { headerView.setVisibility(View.GONE) }
        optionsMenu2?.let { optionsMenu ->
            val id = StringResources.accessibility_timezones_button
            val id2 = StringResources.accessibility_timezones_button_action
            // Menu item 1 is the time zone button, hidden again by hideTimezoneMenuItem
            addMenuButton(
                optionsMenu,
                1,
                toolbarTitle,
                getString(id, toolbarTitle),
                getString(id2)
            ) { onEmptyActionClick(it) }
        }
    }

    private fun onEmptyActionClick(view: View) {
        // Tapping the time zone button asks the presenter to open the time zone picker.
        requirePresenter()?.openTimeZonePicker()
    }
}
