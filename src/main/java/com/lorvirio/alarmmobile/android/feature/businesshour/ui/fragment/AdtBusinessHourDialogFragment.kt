/*
 * Dialog fragment that shows recent business-hour events and, when its presenter allows, a
 * view-more link carrying the current filter data. The presenter pushes filter data, event items
 * and the view-more request into it through the view methods. Filter data is kept in a field that
 * showViewMore reads later, so it must arrive first. All content comes from one lazily inflated
 * binding.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import app.analytics5.PendoAnalytics
import app.controller.LoginCommandHandler
import app.resources2.StringResources
import app.ui.binding2.CardBusinessHourBinding
import activityhistory2.ActivityFilterStores
import business.hours.BusinessHourFiltersData
import com.lorvirio.alarmmobile.android.feature.businesshour.presenter.AdtBusinessHourDialogFragmentPresenterImpl
import com.lorvirio.alarmmobile.android.feature.businesshour.presenter.BusinessHourPresenter
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourLayout
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.view.BusinessHourView
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmMVPDialogFragment
import noise.view.TalsaRoItem
import ui.sheet.DrawerHost
import ui.sheet.TabHost

class AdtBusinessHourDialogFragment : AlarmMVPDialogFragment<LoginCommandHandler, BusinessHourView, BusinessHourPresenter>(), BusinessHourView {

    private var businessHourFiltersData: BusinessHourFiltersData? = null

    companion object {
        /**
         * Builds a cancelable custom-view dialog whose tag and request code identify the caller
         * that receives the result; each call also logs a tile-click analytics event with an ADT
         * parameter.
         */
        fun newInstance(targetFragment: String, requestCode: Int): AdtBusinessHourDialogFragment {
            return AdtBusinessHourDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("cancelable", true)
                    putBoolean("custom_view", true)
                    putInt("request_code", requestCode)
                    putBoolean("wrap_in_scroll_view", false)
                    putString("tag", targetFragment)
                    putBoolean("header_glyph", false)
                    putBundle("extra_args", Bundle())
                }
            }.also {
                with(HashMap<String, String>()) {
                    put("ADT", "true")
                    PendoAnalytics.trackLocationEventWithParameters("Business Hour", "Dashboard", "Tile Clicked", this)
                }
            }
        }
    }

    override fun createPresenter(): BusinessHourPresenter = AdtBusinessHourDialogFragmentPresenterImpl(alarmApplication)

    /**
     * Unsynchronized lazy, so only one thread may make the first access; every view method below
     * reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardBusinessHourBinding.inflate(layoutInflater) }

    override fun inflateContent(parent: ViewGroup): BusinessHourLayout = with(binding) {
        root
    }

    override fun setBusinessHourFiltersData(businessHourFiltersData: BusinessHourFiltersData) {
        this.businessHourFiltersData = businessHourFiltersData
    }

    override fun showEventHistoryItems(historyItems: ArrayList<EventHistoryItem>, numItemsToDisplay: Int) {
        // Binds up to numItemsToDisplay events in list order and skips indexes past the list end:
        // with 2 items and 4 requested, only items 0 and 1 are bound.
        for (index in 0..<numItemsToDisplay) {
            if (index < historyItems.size) {
                binding.businessHourView.bindEventItem(
                    historyItems[index],
                    false,
                    activity as? DrawerHost,
                    activity as? TabHost
                )
            }
        }
    }

    override fun getTitleResId() = StringResources.business_hours
    /**
     * Sends result code 3 to the caller and closes the dialog.
     */
    fun selectFilterTab() = sendResultAndDismiss(3)

    override fun showViewMore() {
        // Does nothing if setBusinessHourFiltersData has not run yet.
        businessHourFiltersData?.let {
            binding.businessHourView.addViewMore(
                activity as? TalsaRoItem,
                ActivityFilterStores.primaryStore,
                this,
                alarmApplication,
                it
            )
        }
    }

    override fun applyEventListMargin() {
        binding.businessHourView.setEventLinearLayoutMargin()
    }
}
