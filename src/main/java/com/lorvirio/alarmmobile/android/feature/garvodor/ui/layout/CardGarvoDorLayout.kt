/*
 * Shows Business Activity Analytics card groups in a ViewPager2 with a page indicator, and
 * switches between that pager, a message overlay and a loading spinner. The presenter drives the
 * view methods, and data is fetched through a dashboard card request in refreshCard. bindContent
 * must run before any view method, because every one of them uses the binding it sets. setCards
 * creates the adapter on its first call and updates it on later calls. Page changes are reported
 * to the RuleGroupListener, which is the card itself or a listener supplied by the caller.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.baa.ui.BaaCardAdapter
import app.chart.CardGroup
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter.CardGarvoDorPresenter
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter.CardGarvoDorPresenterImpl
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.CardGarvoDorView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.ui.resource_ids.ErrorIds
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardFragmentHost
import dashboard5.DashboardTimer
import app.ui.binding2.BaaPagerBinding
import metrics.CardMetric
import app.permissions.gates.BaaFeaturePageGate
import app.teldezo.MwsRequest
import garvodor.requests.BaaDashboardCardDataRequest
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.baa.dashboard.CardDataApi
import app.rules.view.RuleGroupListener
import app.screen2.ScreenId

/**
 * Base layout for Business Activity Analytics cards, showing the card groups in a pager.
 * [TileGarvoDorLayout] is the tile variant.
 */
@SuppressLint("ViewConstructor")
open class CardGarvoDorLayout constructor(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardFragmentHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: GarvoDorCard,
    private val pagerPageChangedListener: RuleGroupListener,
    private val selectedGroupId: Int?,
) : AlarmMvpCardLayout<CardDataApi, CardGarvoDorView,
    CardGarvoDorPresenter, GarvoDorCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
),
    CardGarvoDorView {

    /**
     * Shows the overlay message but no action button, so the user cannot trigger a refresh from
     * this state.
     */
    override fun hideCards() {
        cardGarvoDorLayoutBinding.overlayGroup.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.supportNotSetUpButton.visibility = View.GONE
        cardGarvoDorLayoutBinding.supportNotSetUpText.text = getStringRes(StringResources.account_supports_business_activity_analytics_and_contact_admin)
        cardGarvoDorLayoutBinding.supportNotSetUpText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    }

    /**
     * Unlike hideCards, this shows the button. Its "create rules" label still leads to
     * onActionClick, which calls presenter.refreshCards.
     */
    override fun clearCards() {
        cardGarvoDorLayoutBinding.overlayGroup.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.supportNotSetUpButton.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.supportNotSetUpText.text = getStringRes(StringResources.your_account_supports_business_activity_analytics)
        cardGarvoDorLayoutBinding.supportNotSetUpText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        cardGarvoDorLayoutBinding.supportNotSetUpButton.text = getStringRes(StringResources.create_rules)
    }

    /**
     * The retry button shares the click handler with clearCards. The text is centered here, while
     * the other messages are start-aligned.
     */
    override fun showRetry() {
        cardGarvoDorLayoutBinding.overlayGroup.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.supportNotSetUpButton.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.supportNotSetUpText.text = getStringRes(StringResources.error_loading_dashboard_card)
        cardGarvoDorLayoutBinding.supportNotSetUpText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        cardGarvoDorLayoutBinding.supportNotSetUpButton.text = getStringRes(ErrorIds.retry)
    }

    /**
     * Hides the pager, the overlay and the indicator, which leaves the card with no visible
     * content except the spinner, whose visibility is set separately.
     */
    override fun showNoCards() {
        cardGarvoDorLayoutBinding.cardBaaPager.visibility = View.GONE
        cardGarvoDorLayoutBinding.overlayGroup.visibility = View.GONE
        cardGarvoDorLayoutBinding.supportNotSetUpButton.visibility = View.GONE
        cardGarvoDorLayoutBinding.pageIndicatorLayout.visibility = View.GONE
    }

    /**
     * Shows the groups the pager already holds, without an overlay.
     */
    override fun showCards() {
        cardGarvoDorLayoutBinding.overlayGroup.visibility = View.GONE
        cardGarvoDorLayoutBinding.cardBaaPager.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.pageIndicatorLayout.visibility = View.VISIBLE
    }

    /**
     * Does not change any spinner. It opens a web view fragment for the video analytics screen
     * from the card.
     */
    override fun showLoadingIndicator() {
        val fragment = EmberWebViewFragment.newInstance(
            ScreenId.VIDEO_BUSINESS_ACTIVITY_ANALYTICS,
            StringResources.business_activity_analytics,
        )
        openFragmentFromCard(fragment, true)
    }

    fun showNoPermissionMessage() {
        Toast.makeText(context, StringResources.business_activity_analytics_no_permission, Toast.LENGTH_LONG).show()
    }

    /**
     * Records a timestamp only when the flag matches the card's loaded state. For example, true
     * with a loaded card, or false with an unloaded card, records one, while true with an unloaded
     * card does not.
     */
    override fun setUpdateMode(isOnUpdate: Boolean) {
        if (isOnUpdate == dashboardCard.isLoaded()) {
            DashboardTimer.recordTimestamp()
        }
    }

    /**
     * This is assigned in bindContent. Using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardGarvoDorLayoutBinding: BaaPagerBinding

    protected override fun getContentLayoutResource(): Int = LayoutIds.card_business_activity_analytics_layout

    /**
     * Hands the pager and the indicator to inherited fields, which initViewPager2 is called with
     * later.
     */
    protected override fun bindContent(content: View) {
        cardGarvoDorLayoutBinding = BaaPagerBinding.bind(content)
        viewPager = cardGarvoDorLayoutBinding.cardBaaPager
        tabMediatorLayout = cardGarvoDorLayoutBinding.pageIndicatorLayout
        cardGarvoDorLayoutBinding.supportNotSetUpButton.setOnClickListener(::onActionClick)
    }

    private fun onActionClick(v: View) {
        presenter.refreshCards()
    }

    /**
     * This is created lazily by the first setCards call. onPageChanged reads it, so it depends on
     * setCards having run before any page change.
     */
    private lateinit var adapter: BaaCardAdapter

    override fun setLoadingVisibility(visibility: Int) {
        cardGarvoDorLayoutBinding.loadingSpinner.visibility = visibility
    }

    /**
     * This reports whether the card's cache is valid, not whether the adapter holds any groups.
     */
    override fun hasCards(): Boolean =
        dashboardCard.isCacheValid()

    /**
     * Makes the pager visible before filling it. The first call builds the adapter with the
     * listener's onViewIndexChanged and sets up the pager. Later calls only replace the adapter's
     * groups, so the pager is set up once.
     */
    override fun setCards(presentables: List<CardGroup>) {
        cardGarvoDorLayoutBinding.overlayGroup.visibility = View.GONE
        cardGarvoDorLayoutBinding.cardBaaPager.visibility = View.VISIBLE
        cardGarvoDorLayoutBinding.pageIndicatorLayout.visibility = View.VISIBLE
        presentables?.let {
            if (::adapter.isInitialized) {
                adapter.updatePresentables(it)
            } else {
                adapter = BaaCardAdapter(presentables, pagerPageChangedListener::onViewIndexChanged)
                initViewPager2(adapter = adapter)
            }
        }
    }

    override fun hasData(): Boolean {
        return presenter.hasCards()
    }

    /**
     * The selected group id goes to the presenter, which decides which group to start on.
     */
    public override fun createPresenter(): CardGarvoDorPresenter {
        return CardGarvoDorPresenterImpl(
            dashboardToggles = dashboardCard.getDashboardToggles(),
            application = alarmApplication,
            selectedGroupId = selectedGroupId,
        )
    }

    override fun isHeaderEnabled(): Boolean = hasPermission(BaaFeaturePageGate())
    override fun usesLayoutHost(): Boolean =
        false

    /**
     * Clears the card's delegate once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashboardCard.clearDelegate()
    }

    /**
     * The request's forceServerError follows the cache state, and server error messages are
     * suppressed. The MwsRequest listener receives the request itself, the application and the
     * incremental metric bundle.
     */
    override fun refreshCard() {
        super.refreshCard()

        BaaDashboardCardDataRequest(
            customerId = alarmApplication.customerId,
            suppressServerErrorMessage = true,
            forceServerError = dashboardCard.isCacheValid(),
        ).apply {
            listener = MwsRequest(
                this,
                alarmApplication,
                createIncrementalMetricBundle(),
            )
            sendRequest(this)
        }
    }

    /**
     * Resuming and refreshing the content both finish by notifying the presenter, after the base
     * class has done its own work.
     */
    override fun onCardResumed() {
        super.onCardResumed()

        presenter.onReady()
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    protected override fun refreshContent() {
        super.refreshContent()

        presenter.onReady()
    }

    override fun restoreState(extraData: Bundle) {
        restoreIncrementalMetric(extraData)
    }

    override val metricId: String = CardMetric.BUSINESS_ACTIVITY_ANALYTICS.id()

    /**
     * Reports the identifier of the group at the new position. With GarvoDorCard as the listener,
     * this also resets its stored index to 0.
     */
    override fun onPageChanged(position: Int) {
        super.onPageChanged(position)
        pagerPageChangedListener.onCardGroupSelected(adapter.getCardGroupIdentifier(position))
    }
}
