/*
 * Full-screen switches screen. It lists all switches grouped under section headers, with
 * swipe-to-refresh and a ViewSwitcher that flips between the content and progress children.
 * onCreateView wraps a SwitchesRecyclerAdapter for the rows inside a SwitchSections adapter that
 * adds the header rows. The presenter fills both adapters through showSectionedSwitches.
 * createPresenter assembles the chain of mappers the presenter uses, with the user's write
 * permissions built into it.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import analytics.VisitorIdProvider

import app.ui.controls.SwitchSections
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.switches.presentation.AllSwitchesItemFactory
import app.switches.presentation.SectionedSwitchesPresentable as SectionedSwitches
import app.switches.presentation.SectionedSwitchesMapper
import app.switches.presentation.SwitchItemMapper
import app.switches.presentation.SwitchItemsMapper
import app.switches.presentation.SwitchPollingMapper
import app.switches.presentation.SwitchTypeNameMapper
import app.ui.UiText
import app.ui.asString

import switchpermissions.PgmSwitchesWritePermission
import switchpermissions.SwitchesWritePermission

import switchadapter.SwitchesRecyclerAdapter

import com.lorvirio.alarmmobile.android.feature.switches.presenter.SwitchPresenter
import com.lorvirio.alarmmobile.android.feature.switches.presenter.SwitchPresenterImpl
import com.lorvirio.alarmmobile.android.feature.switches.ui.view.SwitchView
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import switches2.SwitchesApi

@StabilityInferred(parameters = 0)
class SwitchesFragment : AlarmMvpFragment<SwitchesApi, SwitchView, SwitchPresenter>(), SwitchView, VisitorIdProvider {

    override fun getTitleResId() = StringResources.menu_switches

    override fun getTitleId() = StringResources.switches_title

    override fun isSwipeRefreshEnabled() = true

    override fun isTransitionEnabled() = true

    /**
     * All of these are assigned in onCreateView, so getRefreshLayout and the view callbacks are
     * valid only after it has run.
     */
    private lateinit var switchesSwipeRefreshLayout: AlarmSwipeRefreshLayout
    private lateinit var viewSwitcher: ViewSwitcher
    private lateinit var switchesRecyclerView: RecyclerView
    private lateinit var switchesAdapter: SwitchesRecyclerAdapter
    private lateinit var sectionedAdapter: SwitchSections

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base implementation is called, but its return value is discarded; the view returned
        // is the layout inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // container is passed only so the root gets matching layout params.
        return inflater.inflate(LayoutIds.switches_fragment, container, false).apply {
            switchesSwipeRefreshLayout = findViewById(ViewIds.switches_swipe_refresh_layout)
            viewSwitcher = findViewById(ViewIds.switches_view_switcher)
            switchesRecyclerView = findViewById(ViewIds.switches_recycler_view)
            switchesAdapter = SwitchesRecyclerAdapter(presenter)
            // The header layout and title view id go to SwitchSections, which wraps the row
            // adapter. The RecyclerView is given the wrapper, not switchesAdapter.
            sectionedAdapter = SwitchSections(
                LayoutIds.switch_row_header,
                ViewIds.switch_row_header_title,
                switchesAdapter
            )
            // Inside apply the receiver is the inflated View, so the label is needed to take the
            // fragment's context explicitly.
            switchesRecyclerView.layoutManager = LinearLayoutManager(this@SwitchesFragment.context)
            switchesRecyclerView.adapter = sectionedAdapter
            switchesRecyclerView.addItemDecoration(ListDividerDecoration(this@SwitchesFragment.context))
            viewSwitcher.animateFirstView
        }
    }

    /**
     * The base class gets its swipe layout from here, which relies on onCreateView having assigned
     * the field.
     */
    override fun getRefreshLayout(): SwipeRefreshLayout = switchesSwipeRefreshLayout

    /**
     * The rows go to the inner adapter first, then the sections go to the wrapper; no notify call
     * is made here.
     */
    override fun showSectionedSwitches(sectionedSwitchesPresentable: SectionedSwitches) {
        switchesAdapter.setItems(sectionedSwitchesPresentable.switchItems)
        sectionedAdapter.setSections(sectionedSwitchesPresentable.switchSections)
    }


    /**
     * Index 0 is the first child of the ViewSwitcher in the inflated layout.
     */
    override fun showContent() {
        viewSwitcher.displayedChild = VIEW_INDEX_CONTENT
    }

    override fun hideProgress() {
        viewSwitcher.displayedChild = VIEW_INDEX_PROGRESS
    }

    override fun showProgress() {
        finishRefresh()
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when a message
     * arrives.
     */
    override fun showMessage(phrase: UiText) {
        showErrorText(phrase.asString(requireContext()))
    }

    override fun showEmptyState() = setBlockingOverlay(false)

    /**
     * Each permission is checked once. The item mapper gets both values, and the sectioned mapper
     * gets their AND: with switches write true and PGM write false,
     * hasWritePermissionForAllSwitches is false.
     */
    override fun createPresenter(): SwitchPresenter {
        val hasSwitchesWritePermission = checkPermission(SwitchesWritePermission())
        val hasPgmSwitchesWritePermission = checkPermission(PgmSwitchesWritePermission())
        return SwitchPresenterImpl(
            alarmApplication,
            pollingSwitchesMapper = SwitchPollingMapper(uberPollingManager),
            allDevicesSectionedMapper = SectionedSwitchesMapper(
                itemsMapper = SwitchItemsMapper(
                    itemMapper = SwitchItemMapper(
                        hasSwitchesWritePermission = hasSwitchesWritePermission,
                        hasPgmSwitchesWritePermission = hasPgmSwitchesWritePermission
                    ),
                    typeNameMapper = SwitchTypeNameMapper(alarmApplication.context)
                ),
                switchPresentableHelper = AllSwitchesItemFactory(alarmApplication.context),
                hasWritePermissionForAllSwitches = hasSwitchesWritePermission && hasPgmSwitchesWritePermission
            )
        )
    }

    /**
     * These indices must match the child order of the ViewSwitcher in the switches_fragment
     * layout.
     */
    companion object {
        private const val VIEW_INDEX_CONTENT = 0
        private const val VIEW_INDEX_PROGRESS = 1
    }

    /**
     * The visitor id is a fixed string, the same for every instance of this screen.
     */
    override fun getVisitorId() = "switches"
}
