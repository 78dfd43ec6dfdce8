/*
 * Shows solar data as swipeable pages in a ViewPager, with tabs and page-indicator dots kept in
 * step with it. The presenter sends page models through updatePages. The first call builds the
 * adapter and wires the tabs and dots, and later calls only refresh the pages already there.
 * Swipe-to-refresh always targets the visible page: currentPage is swapped on each selection and
 * returned from getRefreshLayout. The loading bar shown in onCreateView stays up until the
 * presenter calls clearLoading.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.solar.client.SolarClient
import com.lorvirio.alarmmobile.android.feature.solar.permission.SolarPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.solar.presenter.SolarPresenter
import com.lorvirio.alarmmobile.android.feature.solar.presenter.SolarPresenterImpl
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarPageModel
import com.lorvirio.alarmmobile.android.feature.solar.ui.model.SolarPageModelBuilderImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.util2.DateFormatter
import com.lorvirio.alarmmobile.android.view.PagingTabLayout
import com.lorvirio.alarmmobile.android.view.ViewPagerIconsLayout
import java.math.RoundingMode
import java.text.DecimalFormat

class SolarFragmentV2 : AlarmMvpFragment<SolarClient, SolarView, SolarPresenter>(), SolarView, OnPageChangeListener {
    companion object {
        private val PRODUCTION_NUMBER_FORMAT = DecimalFormat("#,##0.0")

        init {
            PRODUCTION_NUMBER_FORMAT.roundingMode = RoundingMode.DOWN
        }
    }

    private lateinit var viewPager: ViewPager
    private lateinit var pagingTabLayout: PagingTabLayout
    private lateinit var dotsLayout: ViewPagerIconsLayout
    private var solarPagerAdapter: SolarPagerAdapter? = null
    /**
     * The refresh layout of the visible page. It is null until the adapter exists and is replaced
     * on every page change.
     */
    private var currentPage: SwipeRefreshLayout? = null

    public override fun createPresenter(): SolarPresenterImpl {
        return SolarPresenterImpl(alarmApplication, SolarPageModelBuilderImpl(DateFormatter()))
    }

    override fun getPermissionsChecker(): SolarPermissionsChecker {
        return SolarPermissionsChecker()
    }

    override fun getTitleId(): Int {
        return R.string.menu_solar
    }

    override fun usesLoadingBar(): Boolean {
        return true
    }

    override fun getRefreshLayout(): SwipeRefreshLayout? {
        return currentPage
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, parent, bundle)
        // Shown before the view is inflated, and hidden only through clearLoading.
        showLoadingBar()
        val view = inflater.inflate(R.layout.solar_fragmentv2, parent, false)
        viewPager = view.findViewById(R.id.view_pager) as ViewPager
        viewPager.addOnPageChangeListener(this)
        pagingTabLayout = view.findViewById(R.id.sliding_tabs) as PagingTabLayout
        dotsLayout = view.findViewById(R.id.dotsLayout) as ViewPagerIconsLayout
        return view
    }

    override fun clearRefreshing() {
        hideProgressIndicator()
        solarPagerAdapter?.clearRefreshing()
    }

    override fun clearLoading() {
        hideLoadingBar()
        clearRefreshing()
    }

    /**
     * Position is used only on the first call. Later calls leave the selected page alone and pass
     * just the new models to the adapter.
     */
    override fun updatePages(pages: List<SolarPageModel>, position: Int) {
        val context = context
        if (context != null) {
            val pagerAdapter = solarPagerAdapter
            if (pagerAdapter == null) {
                solarPagerAdapter = SolarPagerAdapter(context, pages)
                viewPager.adapter = solarPagerAdapter
                viewPager.currentItem = position
                pagingTabLayout.setupWithViewPager(viewPager)
                dotsLayout.init(viewPager, pages.size, position)
                // The refresh listener is attached by hand here because onPageSelected may not run
                // for the starting page.
                currentPage = solarPagerAdapter?.getPageAt(viewPager.currentItem)
                currentPage?.setOnRefreshListener(this)
                // Ends any refresh spinner left from before the adapter existed.
                clearRefreshing()
            } else {
                pagerAdapter.refreshPages(pages)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //Not implemented
    }

    /**
     * Moves the refresh listener to the newly selected page, then tells the presenter which page
     * is showing.
     */
    override fun onPageSelected(position: Int) {
        currentPage = solarPagerAdapter?.getPageAt(position)
        currentPage?.setOnRefreshListener(this)
        presenter?.pageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //Not implemented
    }
}
