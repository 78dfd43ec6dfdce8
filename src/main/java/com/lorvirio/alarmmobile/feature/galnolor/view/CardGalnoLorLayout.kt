/*
 * Shows recommended items on a dashboard card as two ViewPager2 pagers, a main pager of
 * GalnoLorCardView pages and a footer pager of GalnoLorItemView button rows, and keeps the two on
 * the same page. The presenter drives the card through the CardGalnoLorView methods:
 * showRecommendations fills both pagers, removeItem drops one entry from each, and
 * hideCardFromHost tells the host to hide the card. bindContent must run before
 * showRecommendations, because the setup methods return early while the pagers are null. Each
 * pager's page-change callback moves the other pager, and onDestroy unregisters both callbacks and
 * drops the binding.
 */
package com.lorvirio.alarmmobile.feature.galnolor.view

import app.list.adapter.ItemAdapter
import analytics.recommendation.GalnoLorTag
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import galnolor.GalnoLorCard
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.feature.galnolor.presenter.CardGalnoLorPresenter
import com.lorvirio.alarmmobile.feature.galnolor.presenter.CardGalnoLorPresenterImpl
import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import com.lorvirio.alarmmobile.model.galnolor.webservices.response.GetGalnoLorCardInfoResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import databinding.CardTopRecommendationBinding
import navigation.WebViewNavigator
import app.navigation.AlarmFragmentProvider
import app.recommendation.GalnoLorService
import app.screen2.ScreenId
import galnolor.R

@SuppressLint("ViewConstructor")
class CardGalnoLorLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        dashboardCard: GalnoLorCardDashboardLayout,
) :
        AlarmMvpCardLayout<
                GalnoLorService,
                CardGalnoLorView,
                CardGalnoLorPresenter,
                GalnoLorCardDashboardLayout
                >(
                activity = activity,
                dashboardHost = dashboardHost,
                alarmApplication = alarmApplication,
                dashboardCard = dashboardCard
        ),
        CardGalnoLorView {

    // Analytics tag for this card, read once when the layout is created.
    override val metricId: String = GalnoLorTag.Instance.getTag()

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun hideCardFromHost() {
        notifyFragmentHost()
    }

    // Main pager first, then footer; both receive the same list, so page N in one pager matches
    // page N in the other.
    override fun showRecommendations(receiverItems: List<RecommendedItem>) {
        setupMainPager(receiverItems)
        setupFooterPager(receiverItems)
    }

    // Relies on both adapters holding the same items in the same order. For items [a, b, c],
    // removing "b" finds index 1 in the main list and removes index 1 from both lists. Unknown ids
    // and unbound or foreign adapters are ignored.
    override fun removeItem(itemId: String) {
        val mainPager = viewPager?.adapter as? MainPagerAdapter
        val footerPager = footerPager?.adapter as? FooterPagerAdapter

        if (mainPager == null || footerPager == null) return

        val index = mainPager.items.indexOfFirst { it.itemId == itemId }
        if (index == -1) return

        // Copies are edited and then reassigned so each adapter gets a new list, followed by a
        // single-item removal notice at the same index.
        val newItems = mainPager.items.toMutableList()
        val newFooterItems = footerPager.items.toMutableList()

        newItems.removeAt(index)
        newFooterItems.removeAt(index)

        mainPager.items = newItems
        footerPager.items = newFooterItems

        mainPager.notifyItemRemoved(index)
        footerPager.notifyItemRemoved(index)

        // When the last item is removed the card has nothing to show, so the host is asked to hide
        // it.
        if (newItems.isEmpty()) {
            notifyFragmentHost()
        }
    }

    // Does nothing if the activity is not a WebViewNavigator or creates no fragment. webViewId is
    // turned into a ScreenId, and the resulting fragment is opened from the card.
    override fun openWebView(webViewId: Int, itemId: String) {
        val webViewFragmentCreator = getWebViewFragmentCreator() ?: return
        val screenId = ScreenId.fromValue(webViewId)
        webViewFragmentCreator.openWebViewWithId(screenId, R.string.top_rec_title, itemId, true, false)?.also{openFragmentFromCard(it, true)}

    }

    override fun openGalreNex() {
        getGalreNexNavigator()?.getAlarmFragment()?.also{openFragmentFromCard(it, true)}
    }

    private fun getGalreNexNavigator(): AlarmFragmentProvider? = activity as? AlarmFragmentProvider

    private fun getWebViewFragmentCreator(): WebViewNavigator? = activity as? WebViewNavigator

    // Always reports data, so the base layout never treats this card as empty.
    override fun hasData(): Boolean {
        return true
    }

    private var binding: CardTopRecommendationBinding? = null

    // Caches the pagers and tab layout from the inflated content; the setup methods and removeItem
    // all read these references.
    override fun bindContent(content: View) {
        binding = CardTopRecommendationBinding.bind(content)
        viewPager = binding?.viewPager
        footerPager = binding?.footerPager
        tabMediatorLayout = binding?.tabMediatorLayout
    }

    override fun getContentLayoutResource(): Int = R.layout.card_top_recommendation_layout

    override fun hasMainHeader(): Boolean = false

    override fun usesLayoutHost(): Boolean = false

    fun isExpandable(): Boolean = false

    private var mainPageCallback: ViewPager2.OnPageChangeCallback? = null

    private var footerPageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun setPrimaryActionVisible(shouldShow: Boolean) {
        binding?.primaryAction?.visibility = (if (shouldShow) View.VISIBLE else View.GONE)
    }

    override fun setSecondaryActionVisible(shouldShow: Boolean) {
        binding?.secondaryAction?.visibility = (if (shouldShow) View.VISIBLE else View.GONE)
    }

    // Unregisters the callbacks so neither pager keeps a reference to this layout after
    // destruction. The binding is cleared first, but viewPager and footerPager are separate
    // references and are still reachable here.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding = null
        mainPageCallback?.let { callback -> viewPager?.unregisterOnPageChangeCallback(callback) }
        mainPageCallback = null

        footerPageCallback?.let { callback ->
            footerPager?.unregisterOnPageChangeCallback(callback)
        }
        footerPageCallback = null
    }

    private var footerPager: ViewPager2? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks for the card data only if needed, based on whether the dashboard card has already
        // loaded.
        makeIncrementalCardRequestIfNeeded(
                dashboardCard.isLoaded(),
                GetGalnoLorCardInfoResponse::class.java
        )
    }

    override fun refreshContent() {
        super.refreshContent()
        // After the base refresh, the presenter is told the view is ready so it can push content
        // again.
        presenter.onReady()
    }

    // The shared card's fallback (GalnoLorCard.Fallback) is fixed off, so hiding has none to turn off.
    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun refreshCard() {
        // The card's refresh action is passed to the presenter as a retry.
        presenter.onRetryButtonClicked()
    }

    override fun createPresenter(): CardGalnoLorPresenter =
            CardGalnoLorPresenterImpl(alarmApplication)

    private fun setupMainPager(receiverItems: List<RecommendedItem>) {
        viewPager ?: return
        this@CardGalnoLorLayout.visibility = View.VISIBLE

        // A limit equal to the item count keeps every page alive (3 items, limit 3). An empty list
        // gives -1, ViewPager2's default limit, because zero is not an allowed value.
        viewPager?.offscreenPageLimit = if (receiverItems.isNotEmpty()) receiverItems.size else -1
        // The main adapter is reused and updated in place; only the first call installs a new one.
        val adapter = viewPager?.adapter as? MainPagerAdapter
        if (adapter != null) {
            adapter.updateItems(receiverItems)
        } else {
            setPagerAdapter(MainPagerAdapter(items = receiverItems))
        }

        // Removes the previous callback so repeated showRecommendations calls do not stack
        // listeners.
        mainPageCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        mainPageCallback =
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The position check stops a loop: the footer's own callback sees the main
                        // pager already on that page and returns.
                        if (footerPager?.currentItem != position) {
                            footerPager?.setCurrentItem(position, true)
                        }
                    }
                }

        viewPager?.registerOnPageChangeCallback(mainPageCallback!!)
    }

    private fun setupFooterPager(receiverItems: List<RecommendedItem>) {
        footerPager ?: return
        this@CardGalnoLorLayout.visibility = View.VISIBLE

        footerPager?.offscreenPageLimit = if (receiverItems.isNotEmpty()) receiverItems.size else -1

        // Unlike the main pager, the footer always gets a new adapter built from the given list.
        footerPager?.adapter = FooterPagerAdapter(items = receiverItems)

        // Limpa callbacks duplicados e registra um novo
        footerPageCallback?.let { footerPager?.unregisterOnPageChangeCallback(it) }
        footerPageCallback =
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Mirrors the main callback: returning when the pages already match ends
                        // the back-and-forth between the pagers.
                        if (viewPager?.currentItem == position) return
                        viewPager?.setCurrentItem(position, true)
                    }
                }
        footerPager?.registerOnPageChangeCallback(footerPageCallback!!)
    }

    // Each main page is a GalnoLorCardView tied to the activity's lifecycle scope.
    inner class MainPagerAdapter(items: List<RecommendedItem>) :
            ItemAdapter<GalnoLorCardView, RecommendedItem>(items) {
        override fun createBinding(context: Context, item: RecommendedItem): GalnoLorCardView {
            return GalnoLorCardView(
                    context = context,
                    topRecCardItem = item,
                    coroutineScope = activity.lifecycleScope
            )
        }
    }

    // Footer rows get the presenter so their button clicks reach it directly.
    inner class FooterPagerAdapter(items: List<RecommendedItem>) :
            ItemAdapter<GalnoLorItemView, RecommendedItem>(items) {

        override fun createBinding(
                context: Context,
                item: RecommendedItem
        ): GalnoLorItemView {
            return GalnoLorItemView(
                    context = context,
                    topRecCardItem = item,
                    presenter = presenter
            )
        }
    }
}
