/*
 * Shows wellness behavior charts in a ViewPager2, one page per BehaviorItem, as the view side of
 * an MVP pair whose presenter drives every change. The fragment inflates its behavior layout into
 * the refresh layout from WellnessRefreshBinding and forwards arrow clicks, page swipes and chart
 * taps to the presenter. The presenter calls back the view methods to toggle visibility, set the
 * title and push item lists. Lists passed to appendBehaviors or showBehaviorsPage reach
 * BehaviorPagerAdapter, which holds one BehaviorPage per item; each page keeps its own inflated
 * view and chart, and WellnessPageViewHolder moves that view into a recycled container before
 * calling render. The nullable binding is shared by all of them and cleared in onDestroyView, so
 * the binding?. calls do nothing after that.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.widget2.WellnessCharts
import app.widget2.formatTime
import wellnessbehavior.BehaviorItem
import model.BehaviorModel as WellnessBehaviorModel
import sleep.BedtimeMode
import com.lorvirio.alarmmobile.android.feature.wellness.presenter.WellnessBehaviorPresenter
import com.lorvirio.alarmmobile.android.feature.wellness.presenter.WellnessBehaviorPresenterImpl
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.ui.binding2.WellnessBehaviorBinding
import app.ui.binding2.WellnessPagerPageBinding
import app.ui.binding2.WellnessRefreshBinding
import app.util2.DateTimeUtils
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Mvp view fragment for wellness
 */
class WellnessBehaviorFragmentMvp : AlarmMvpFragment<WellnessBehaviorModel, WellnessBehaviorView, WellnessBehaviorPresenter>(LayoutIds.wellness_fragment), WellnessBehaviorView {
    /**
     * Holds the behavior layout inflated in onViewCreated; it is null before that and after
     * onDestroyView, which turns the binding?. calls in the view methods into no-ops outside the
     * view's lifetime.
     */
    private var binding: WellnessBehaviorBinding? = null
    /**
     * Binds the fragment's root layout; the behavior layout is placed inside its refreshLayout,
     * which is also the swipe-refresh view returned by getRefreshLayout.
     */
    private val wellnessFragmentBinding by viewBinding(WellnessRefreshBinding::bind)

    /**
     * Registered on the pager in onViewCreated and unregistered in onDestroyView, so swipes reach
     * the presenter only while the view exists.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }
        }

    /**
     * Shared by every page's chart; the tapped entry's x value becomes the selected tab, e.g. x =
     * 3.0 selects 3. A null entry is ignored, and clearing the selection does nothing.
     */
    private val chartListener: OnChartValueSelectedListener =
        object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    presenter.setSelectedTab(e.getX().toInt())
                }
            }

            override fun onNothingSelected() {}
        }

    /**
     * These four settings are read from the parent, so this fragment must be a child of
     * WellnessFragment; the cast throws otherwise.
     */
    override fun getTitleId() = (parentFragment as WellnessFragment).getTitleId()
    override fun isTouchEnabled() = (parentFragment as WellnessFragment).isTouchEnabled()
    override fun isTransitionEnabled() = (parentFragment as WellnessFragment).isTransitionEnabled()
    override fun isSwipeRefreshEnabled() = (parentFragment as WellnessFragment).isSwipeRefreshEnabled()

    override fun getRefreshLayout(): AlarmSwipeRefreshLayout = wellnessFragmentBinding.refreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attachToRoot is true, so the behavior layout becomes a child of the refresh layout here
        // and needs no separate addView.
        binding = WellnessBehaviorBinding.inflate(
            LayoutInflater.from(requireContext()),
            wellnessFragmentBinding.refreshLayout,
            true
        )

        binding?.apply {
            wellnessViewPager.registerOnPageChangeCallback(pageChangeCallback)
            wellnessPrevArrow.setOnClickListener { presenter.nextWeek() }
            wellnessNextArrow.setOnClickListener { presenter.previousWeek() }

            addTouchFeedback(wellnessPrevArrow)
            addTouchFeedback(wellnessNextArrow)

            // Shows the progress bar until a chart is bound.
            wellnessActivityProgressBar.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before binding is set to null, because the pager is only reachable through
        // binding.
        binding?.wellnessViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    /**
     * Reveals the legend, time-frame title and divider; showBehaviorEmpty hides the same three
     * views with INVISIBLE, so the layout keeps their space.
     */
    override fun showLoadingBehaviors() {
        binding?.let {
            it.legendView.visibility = View.VISIBLE
            it.wellnessTimeFrame.visibility = View.VISIBLE
            it.roomSensorDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Disables and hides the previous arrow; showNoData is its inverse.
     */
    override fun hideBehaviorLoading() {
        binding?.let {
            it.wellnessPrevArrow?.setEnabled(false)
            it.wellnessPrevArrow?.visibility = View.INVISIBLE
        }
    }

    /**
     * The first call creates the adapter with one page per item and jumps to currentPage; every
     * call then re-renders all pages with the new items, so each later list must hold at least as
     * many items as the first one.
     */
    override fun appendBehaviors(wellnessBehaviorItems: MutableList<BehaviorItem>, selectedNode: Int, currentPage: Int) {
        binding?.let { binding ->
            binding.wellnessViewPager?.let { pager ->
                if (pager.adapter == null) {
                    // Only on initial display
                    pager.adapter = BehaviorPagerAdapter(wellnessBehaviorItems, selectedNode)
                    // Set only when the adapter is created, so later calls leave the page in view
                    // unchanged.
                    pager.currentItem = currentPage
                }
                (pager.adapter as? BehaviorPagerAdapter)?.refreshAllPages(
                    wellnessBehaviorItems,
                    selectedNode
                )
                finishRefresh()
            }
        }
    }

    /**
     * Re-renders only the page at currentPage; it does nothing until appendBehaviors has set the
     * adapter.
     */
    override fun showBehaviorsPage(
        wellnessBehaviorItems: MutableList<BehaviorItem>,
        selectedNode: Int,
        currentPage: Int
    ) {
        (binding?.wellnessViewPager?.adapter as? BehaviorPagerAdapter)?.refreshPage(
            wellnessBehaviorItems,
            selectedNode,
            currentPage
        )
        finishRefresh()
    }

    override fun showBehaviorEmpty() {
        binding?.let {
            it.legendView.visibility = View.INVISIBLE
            it.wellnessTimeFrame.visibility = View.INVISIBLE
            it.roomSensorDivider.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns the screen to its data state: pager, arrows and legend shown, and the page indicator
     * and the no-wellness text removed.
     */
    override fun clearBehaviors() {
        binding?.let {
            it.wellnessViewPager.visibility = View.VISIBLE
            it.navigationButtonsLayout.visibility = View.VISIBLE
            it.legendView.visibility = View.VISIBLE
            it.pageIndicatorLayout.visibility = View.GONE
        }

        wellnessFragmentBinding.noWellnessFoundText.visibility = View.GONE
    }

    /**
     * Swaps the data views for the no-wellness text: arrows INVISIBLE, and progress bar, pager,
     * legend and page indicator GONE.
     */
    override fun showSaveButton() {
        binding?.let {
            it.navigationButtonsLayout.visibility = View.INVISIBLE
            it.wellnessActivityProgressBar.visibility = View.GONE
            it.wellnessViewPager.visibility = View.GONE
            it.legendView.visibility = View.GONE
            it.pageIndicatorLayout.visibility = View.GONE
        }

        wellnessFragmentBinding.noWellnessFoundText.visibility = View.VISIBLE
    }

    /**
     * Only stops the progress bar; the pages and their messages stay as they are.
     */
    override fun showBehaviorError() {
        binding?.let {
            it.wellnessActivityProgressBar.visibility = View.GONE
        }
    }

    /**
     * Attaches the page indicator to the pager with widgetCount and selectedPage; nothing happens
     * once the view is destroyed.
     */
    override fun showProgress(
        widgetCount: Int,
        selectedPage: Int
    ) {
        binding?.wellnessViewPager?.let { pager ->
            binding?.pageIndicatorLayout?.attachToViewPager2(pager, widgetCount, selectedPage, false)
        }
    }

    override fun showTitle(title: String) {
        binding?.wellnessTimeFrame?.text = title
    }

    override fun createPresenter(): WellnessBehaviorPresenterImpl {
        return WellnessBehaviorPresenterImpl(appComponent)
    }

    /**
     * Enables and shows the next arrow; showSaved disables and hides it again.
     */
    override fun hideSaveButton() {
        binding?.let {
            it.wellnessNextArrow?.setEnabled(true)
            it.wellnessNextArrow?.visibility = View.VISIBLE
        }
    }

    override fun showSaved() {
        binding?.let {
            it.wellnessNextArrow?.setEnabled(false)
            it.wellnessNextArrow?.visibility = View.INVISIBLE
        }
    }

    /**
     * Enables and shows the previous arrow, the inverse of hideBehaviorLoading.
     */
    override fun showNoData() {
        binding?.let {
            it.wellnessPrevArrow?.setEnabled(true)
            it.wellnessPrevArrow?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true unconditionally, matching the parentFragment casts above.
     */
    override fun hasParentFragment(): Boolean {
        return true
    }

    /**
     * Keeps a fixed list of BehaviorPage objects built once from the first item list; view holders
     * are only containers, and onBindViewHolder moves a page's own view into one.
     */
    inner class BehaviorPagerAdapter(wellnessItems: List<BehaviorItem>, selectedNode: Int) :
        RecyclerView.Adapter<WellnessPageViewHolder>() {
        /**
         * Its size never changes after init, so getItemCount stays the size of the first list.
         */
        private var pages = ArrayList<BehaviorPage>()

        init {
            wellnessItems.forEach { item ->
                pages.add(BehaviorPage(item, selectedNode))
            }
        }

        override fun getItemCount() = pages.size

        /**
         * Inflates the container that a page's view is placed in when it gets bound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WellnessPageViewHolder {
            val binding = WellnessPagerPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WellnessPageViewHolder(binding)
        }

        /**
         * Tells the viewpager2 view to display the new data contained in a pager.
         */
        override fun onBindViewHolder(holder: WellnessPageViewHolder, position: Int) {
            holder.bindPage(pages[position])
        }

        /**
         * Updates the page object in place and renders it even if its view is not on screen;
         * pageToRefresh must be a valid index in both lists.
         */
        fun refreshPage(
            wellnessItems: List<BehaviorItem>,
            selectedNode: Int,
            pageToRefresh: Int
        ) {
            val item = wellnessItems[pageToRefresh]
            val pager = pages[pageToRefresh]
            pager.setSelectedIndex(selectedNode)
            pager.setItem(item)
            pager.render()
        }

        /**
         * Renders every page, then passes the pager's current position, read before the loop, to
         * the presenter's onPageSelected.
         */
        fun refreshAllPages(wellnessItems: List<BehaviorItem>, selectedNode: Int) {
            binding?.let { binding ->
                binding.wellnessViewPager?.let { pager ->
                    val currentItem: Int = pager.currentItem
                    pages.indices.forEach { index ->
                        refreshPage(wellnessItems, selectedNode, index)
                    }
                    presenter.onPageSelected(currentItem)
                }
            }
        }
    }

    /**
     * Owns one page view, inflated once per page object and reused across binds, plus the item and
     * selected index that render draws from; setItem and setSelectedIndex only store values, so
     * render must follow to show them.
     */
    inner class BehaviorPage(wellnessItem: BehaviorItem, selectedIndex: Int) {
        private var item = wellnessItem
        private var selectedIndex = selectedIndex
        /**
         * The pager is given only as the parent for layout params; attachToRoot is false, and the
         * view is attached when bindPage adds it to a holder.
         */
        val binding = WellnessPagerPageBinding.inflate(
            LayoutInflater.from(activity),
            this@WellnessBehaviorFragmentMvp.binding?.wellnessViewPager,
            false
        )

        /**
         * Builds a fresh chart on each call and replaces the previous one in chartContainer.
         */
        private fun bindChart() {
            val chart: Chart<*>
            var below: String
            var above: String
            val valueText: String
            when (item.mode) {
                // Bedtime and wake-up modes use the early/late labels; every other mode uses
                // below/above.
                BedtimeMode.GO_TO_BED_TIME, BedtimeMode.WAKE_UP_TIME -> {
                    below = getString(StringResources.wellness_early_text)
                    above = getString(StringResources.wellness_late_text)
                }

                else -> {
                    below = getString(StringResources.wellness_below_text)
                    above = getString(StringResources.wellness_above_text)
                }
            }

            val headerText =
                StringBuilder(getString(StringResources.wellness_average_text)).append(":  ")
            when (item.mode) {
                // Time-based modes convert item.value, read as minutes, into a clock time for the
                // header.
                BedtimeMode.GO_TO_BED_TIME, BedtimeMode.WAKE_UP_TIME, BedtimeMode.TOTAL_SLEEP_TIME -> {
                    // True only for total sleep time; the flag is passed to formatTime and selects
                    // the duration text below.
                    val amOnly = item.mode === BedtimeMode.TOTAL_SLEEP_TIME
                    val date = item.value.toDate()
                    headerText.append(formatTime(viewContext, date.time, amOnly, true))
                    if (amOnly) {
                        // Total sleep time is shown as a duration, e.g. a value of 450 minutes is
                        // passed as 27,000,000 ms; the !! throws if no text comes back.
                        valueText = DateTimeUtils.formatTripDuration(
                            requireContext(),
                            TimeUnit.MINUTES.toMillis(item.value.toLong())
                        )!!
                    } else {
                        valueText = formatTime(viewContext, date.time, false, false)
                    }
                }

                else -> {
                    // Other modes show two decimals in the view locale, e.g. 7.456 gives 7.46, and
                    // the header becomes the average text, ":  7.46  " and the unit.
                    valueText = String.format(viewLocale, "%.2f", item.value)
                    headerText.append(valueText)
                    headerText.append("  ")
                    headerText.append(item.unit)
                }
            }
            setHeaderText(headerText.toString())
            chart = WellnessCharts.createBehaviorChart(
                viewContext, item,
                below, above, valueText, selectedIndex
            )
            binding.chartContainer?.apply {
                removeAllViews()
                addView(chart)
                // All charts share chartListener, so a tap on any page selects a tab through the
                // presenter.
                chart.setOnChartValueSelectedListener(
                    chartListener
                )
            }

            // Hides the progress bar once the chart is shown.
            this@WellnessBehaviorFragmentMvp.binding?.wellnessActivityProgressBar?.visibility =
                View.GONE
        }

        /**
         * Sets the header text showing the average value.
         *
         * @param text the text to set
         */
        private fun setHeaderText(text: String?) {
            binding.averageText?.text = text
        }

        /**
         * Converts a number of minutes since midnight into today's date at that time.
         */
        private fun Double.toDate(): Date {
            // For 450.0, formatHour = 450 % 60 = 30 is set as the minute and formatMinute = 7 as
            // the hour, giving 07:30 today; seconds and milliseconds stay those of the current
            // time, and fractions of a minute are dropped.
            val formatHour = this.toInt() % 60
            val formatMinute = (this / 60).toInt()
            val calendar = Calendar.getInstance()
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, formatMinute)
                set(Calendar.MINUTE, formatHour)
            }
            return calendar.time
        }

        private fun setFooterText(text: String?) {
            binding.pageTitle?.text = text
        }

        /**
         * Shows wellness behavior info
         */
        private fun showChartState() {
            binding.let { binding ->
                binding.averageText?.visibility = View.VISIBLE
                binding.noDataText?.visibility = View.GONE
                binding.chartContainer?.visibility = View.VISIBLE
            }
        }

        /**
         * Shows wellness behavior unavailable
         */
        private fun showUnavailable() {
            // Only changes the message text; showNoData is what makes it visible.
            binding.noDataText.setText(StringResources.wellness_data_not_available)
        }

        /**
         * Shows wellness behavior not yet available message
         */
        private fun showUnavailableYet() {
            binding.noDataText.setText(StringResources.wellness_data_not_available_yet)
        }

        /**
         * Shows wellness behavior no data message
         */
        private fun showNoData() {
            binding.let { binding ->
                binding.averageText?.visibility = View.GONE
                binding.noDataText?.visibility = View.VISIBLE
                binding.chartContainer?.visibility = View.GONE
            }
        }

        /**
         * The footer is set in every state; with data the chart is shown and rebuilt, otherwise
         * the chart is hidden and noDataText says whether data is not available yet or not
         * available at all.
         */
        fun render() {
            setFooterText(item.footer)

            when {
                item.hasData -> {
                    showChartState()
                    bindChart()
                }

                else -> {
                    showNoData()
                    item.apply {
                        if (isNotYetAvailable) showUnavailableYet()
                        else showUnavailable()
                    }
                }
            }
        }

        fun setSelectedIndex(index: Int) {
            selectedIndex = index
        }

        fun setItem(newItem: BehaviorItem) {
            item = newItem
        }
    }
}
