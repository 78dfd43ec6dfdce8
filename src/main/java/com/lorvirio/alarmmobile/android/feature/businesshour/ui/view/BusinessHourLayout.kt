/*
 * Builds a business-hour card out of event history items. Each EventHistoryItem is inflated into a
 * CardBusinessView row, which is either appended to the card's root container or kept as a single
 * expandable dropdown driven by a ViewExpander. A centered "view more" text row can be appended
 * after the events. Its click pushes the business-hour filters into the activity filter view,
 * refreshes or resets history, logs an analytics event and dismisses the dialog fragment. The
 * binding to the card root is created lazily on first use, and addViewMore must set
 * viewMoreTextView before its color or click helpers run.
 */
package com.lorvirio.alarmmobile.android.feature.businesshour.ui.view

import app.analytics5.PendoAnalytics
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.animation4.ViewExpander
import app.core2.AlarmAppContract
import business.hours.BusinessHourFiltersData
import app.cardview.CardBusinessView
import app.cardview.CardBusinessViewBinder
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.GetEventHistoryV2ActivityResponse
import com.lorvirio.alarmmobile.android.feature.businesshour.ui.fragment.AdtBusinessHourDialogFragment
import com.lorvirio.alarmmobile.android.fragment.CardBusinessHourLayout
import com.lorvirio.alarmmobile.android.fragment.HistoryFragment
import com.lorvirio.alarmmobile.android.view.EventHistoryItemLabel
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import app.ui.binding2.CardBusinessHourBinding
import com.lorvirio.alarmmobile.android.databinding.CardBusinessHourItemBinding
import app.events.model.TimeFrameFilter
import app.util2.FeatureFlags
import activityhistory2.ActivityFilterView
import app.history.events.HistoryEventTitles
import ui.sheet.DrawerHost
import ui.sheet.TabHost
import noise.view.TalsaRoItem
import app.resources2.ColorResources
import app.resources2.StringResources
import shared.SharedStringResources
import app.ui.DisplayUnits
import app.util4.ColorUtils

class BusinessHourLayout : LinearLayout {
    /**
     * Set only when bindEventItem runs with shouldDropDown true; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dropdownAnimationHelper: ViewExpander
        private set
    /**
     * Binding to this view's own children, created on the first access through
     * cardBusinessHourFragmentBinding rather than during construction.
     */
    private val cardBusinessHourBindingLazy = lazy { bindCardBusinessHour() }
    private lateinit var viewMoreTextView: TextView
    /**
     * Root view of the most recent dropdown item; stays null until an event is bound with
     * shouldDropDown.
     */
    var dropdownItem: View? = null
        private set

    private val cardBusinessHourFragmentBinding by cardBusinessHourBindingLazy

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Fills a freshly inflated row from the item: the status image comes from the event type
     * title, the camera name is the title, and the formatted event time plus a description
     * combining both follow. A businessHourStatus of -1 leaves the glyph untinted; any other value
     * is passed to context.getColor as a color resource id.
     */
    private fun createDropdownItem(item: EventHistoryItem, drawerController: DrawerHost?): CardBusinessView {
        val eventLabel = EventHistoryItemLabel(item, item.deviceDescription, context, drawerController)
        val inflatedItem = inflateDropdownItem()
        inflatedItem.setStatusImage(HistoryEventTitles.eventTypeTitle(item.eventTypeId, true))
        inflatedItem.setItemTitle(eventLabel.cameraName)
        val eventTime = eventLabel.formatDate(item.eventTime, context)
        inflatedItem.setTimeText(eventTime)
        inflatedItem.setStatusDescription(resources.getString(StringResources.business_hour_event_description, eventLabel.cameraName, eventTime))
        if (item.businessHourStatus != -1) {
            ColorUtils.setDrawableTint(inflatedItem.getStatusGlyphView(), context.getColor(item.businessHourStatus))
        }
        return inflatedItem
    }

    private fun applyViewMoreTextColor() {
        viewMoreTextView.setTextColor(context.getColor(ColorResources.action_icon_blue))
    }

    private fun noOpSetup() {
        // no required implementation
    }

    /**
     * With shouldDropDown false the row is appended to the card root, so repeated calls stack rows
     * in call order. With true the row is not added here: its root goes into dropdownItem, its
     * arrow is shown, and a ViewExpander over the card root and the row is wired to clicks on the
     * whole row, replacing any earlier dropdownAnimationHelper.
     */
    fun bindEventItem(item: EventHistoryItem, shouldDropDown: Boolean, drawerController: DrawerHost?, footerController: TabHost?) {
        val event = createDropdownItem(item, drawerController)
        if (shouldDropDown) {
            dropdownItem = event.getRootView()
            event.getArrowView().visibility = View.VISIBLE
            val animationHelper = ViewExpander(cardBusinessHourFragmentBinding.cardBusinessHourRoot, event.getItemAllView(), event.getArrowView(), null)
            dropdownAnimationHelper = animationHelper
            event.getItemAllView().setOnClickListener { toggleDropdownOnClick(animationHelper, footerController) }
        } else {
            cardBusinessHourFragmentBinding.cardBusinessHourRoot.addView(event.getRootView())
        }
    }

    /**
     * isExpanded is read before expand() is called, so the footer is told the tab is open when the
     * card was collapsed at click time and closed when it was expanded.
     */
    private fun toggleDropdownOnClick(animationHelper: ViewExpander, footerController: TabHost?) {
        val wasExpanded = animationHelper.isExpanded
        animationHelper.expand()
        // Let the footer know whether the card is expanded after the toggle
        if (!wasExpanded) {
            footerController?.setTabOpen(CardBusinessHourLayout::class.java, true)
        } else {
            footerController?.setTabOpen(CardBusinessHourLayout::class.java, false)
        }
    }

    /**
     * Inflates with the card root as parent for layout params but without attaching, so the caller
     * decides whether the row is added.
     */
    private fun inflateDropdownItem(): CardBusinessView {
        val dropdownContainer = CardBusinessHourItemBinding.inflate(LayoutInflater.from(context), cardBusinessHourFragmentBinding.cardBusinessHourRoot, false)
        val cardBusinessView = CardBusinessViewBinder(dropdownContainer)
        return cardBusinessView
    }

    private fun bindCardBusinessHour() = CardBusinessHourBinding.bind(this)

    /**
     * The link is appended at the end of the card root, so it only sits below the event rows if
     * those were bound first. Its height is TEXT_VIEW_HEIGHT dp converted to pixels and its width
     * matches the parent.
     */
    fun addViewMore(historyFragmentHost: TalsaRoItem?, savedFiltersProvider: ActivityFilterView, businessFragment: AdtBusinessHourDialogFragment?, app: AlarmAppContract, businessHourFiltersData: BusinessHourFiltersData) {
        viewMoreTextView = TextView(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUnits.dpToPixelsInt(TEXT_VIEW_HEIGHT))
        viewMoreTextView.layoutParams = params
        viewMoreTextView.gravity = Gravity.CENTER
        viewMoreTextView.text = resources.getString(SharedStringResources.view_more_text)
        applyViewMoreTextColor()
        noOpSetup()
        setViewMoreClickListener(historyFragmentHost, savedFiltersProvider, businessFragment, app, businessHourFiltersData)
        cardBusinessHourFragmentBinding.cardBusinessHourRoot.addView(viewMoreTextView)
    }

    private fun setViewMoreClickListener(historyFragmentHost: TalsaRoItem?, savedFiltersProvider: ActivityFilterView, businessHourFragment: AdtBusinessHourDialogFragment?, app: AlarmAppContract, businessHourFiltersData: BusinessHourFiltersData) {
        viewMoreTextView.setOnClickListener {
            onViewMoreClicked(savedFiltersProvider, businessHourFiltersData, historyFragmentHost, businessHourFragment, app)
        }
    }

    /**
     * When isAlwaysTrue holds, listeners are notified first. Then either the categorized filter
     * data or a one-element set holding filterType is applied, depending on isBasicFeatureEnabled.
     * Otherwise the preferences are saved with the last-25-events time frame and filterType as a
     * string.
     */
    private fun onViewMoreClicked(savedFiltersProvider: ActivityFilterView, businessHourFiltersData: BusinessHourFiltersData, historyFragmentHost: TalsaRoItem?, businessHourFragment: AdtBusinessHourDialogFragment?, app: AlarmAppContract) {
        if (FeatureFlags.isAlwaysTrue()) {
            savedFiltersProvider.notifyFiltersChanged()
            if (FeatureFlags.isBasicFeatureEnabled()) {
                savedFiltersProvider.setBusinessHourFilterData(businessHourFiltersData.businessHourCategorizedFilterData)
            } else {
                savedFiltersProvider.setEventTypes(hashSetOf(businessHourFiltersData.filterType))
            }
        } else {
            HistoryFragment.savePreferences(context, TimeFrameFilter.LAST_25_EVENTS.value.toString(), businessHourFiltersData.filterType.toString())
        }
        // A live history controller is paused and reloaded; without one, the cached
        // GetEventHistoryV2ActivityResponse is removed from the app instead. With a null host none
        // of this runs, but the analytics call and the dismissal still happen.
        if (historyFragmentHost != null) {
            val historyController = historyFragmentHost.historyController
            if (historyController != null) {
                historyController.pause()
                historyController.reload(true)
            } else {
                app.removeResponse(GetEventHistoryV2ActivityResponse::class.java)
            }
            historyFragmentHost.showHistory()
        }
        val properties = HashMap<String, String>()
        properties["ADT"] = "false"
        PendoAnalytics.trackLocationEventWithParameters("Business Hour", "Dashboard", "View More", properties)
        businessHourFragment?.dismiss()
    }

    /**
     * Sets a top margin of FROM_DP_TO_MARGIN dp, converted to pixels, on the card root and zeroes
     * the other three sides; only LinearLayout params are adjusted.
     */
    fun setEventLinearLayoutMargin() {
        val margin = DisplayUnits.dpToPixelsInt(FROM_DP_TO_MARGIN)
        val layoutParams: ViewGroup.MarginLayoutParams? = cardBusinessHourFragmentBinding.cardBusinessHourRoot.layoutParams as? LayoutParams
        layoutParams?.setMargins(0, margin, 0, 0)
        cardBusinessHourFragmentBinding.cardBusinessHourRoot.layoutParams = layoutParams
    }

    companion object {
        private const val TEXT_VIEW_HEIGHT = 32f
        private const val FROM_DP_TO_MARGIN = 4f
    }
}
