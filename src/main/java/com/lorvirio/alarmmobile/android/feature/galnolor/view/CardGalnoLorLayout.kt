/*
 * Shows the recommended items as a card with two ViewPager2 pagers, a main one and a footer, built
 * from the same list and kept on the same page. The presenter calls showRecommendedItems, which
 * sets up the main pager and then the footer pager. Each of them registers a page-change callback
 * that moves the other pager to the selected position. bindContentView must run first because it
 * supplies the pager references, and onDestroy unregisters both callbacks and drops the binding.
 */
package com.lorvirio.alarmmobile.android.feature.galnolor.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.galnolor.businessobject.RecommendedItem
import com.lorvirio.alarmmobile.android.feature.galnolor.presenter.CardGalnoLorPresenter
import com.lorvirio.alarmmobile.android.feature.galnolor.presenter.CardGalnoLorPresenterImpl
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.DashboardCard
import databinding.CardTopRecommendationBinding
import interactor.TopRecommendationInteractor
import pageradapter.ItemPagerAdapter
import resources.LayoutResources

/**
 * Implementation class for card top recommendation view
 */
@SuppressLint("ViewConstructor")
class CardGalnoLorLayout(activity: BaseAlarmFragmentActivity,
                                  dashboardHost: DashboardHost,
                                  alarmApplication: AlarmApplication,
                                  dashboardCard: DashboardCard) :
        AlarmMvpCardLayout<TopRecommendationInteractor, CardGalnoLorView,
                CardGalnoLorPresenter, DashboardCard>(
                activity, dashboardHost, alarmApplication, dashboardCard), CardGalnoLorView {

    private var binding: CardTopRecommendationBinding? = null
    private var mainPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var footerPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Only the footer pager is held here; viewPager and pagerIndicator are assigned below without
     * a declaration in this class, so they come from AlarmMvpCardLayout.
     */
    private var footerPager: ViewPager2? = null

    override fun createPresenter(): CardGalnoLorPresenter {
        return CardGalnoLorPresenterImpl(alarmApplication)
    }

    override fun bindContentView(content: View) {
        binding = CardTopRecommendationBinding.bind(content)

        // If this has not run before showRecommendedItems, both setup methods find null pagers and
        // do nothing.
        viewPager = binding?.mainPager
        footerPager = binding?.footerPager
        pagerIndicator = binding?.pagerIndicator
    }

    override fun getContentLayoutResource(): Int {
        return LayoutResources.card_top_recommendation_layout
    }

    /**
     * These four flags fix the card's frame: it cannot be collapsed, has no header action, cannot
     * be refreshed and shows a footer.
     */
    override fun isCollapsible(): Boolean {
        return false
    }

    override fun hasHeaderAction(): Boolean {
        return false
    }

    override fun isRefreshable(): Boolean {
        return false
    }

    override fun showFooter(): Boolean {
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding = null

        // Unregistering after the binding is cleared still works, because viewPager and
        // footerPager keep their own references to the pagers.
        mainPageChangeCallback?.let {
            viewPager?.unregisterOnPageChangeCallback(it)
        }
        mainPageChangeCallback = null
        footerPageChangeCallback?.let {
            footerPager?.unregisterOnPageChangeCallback(it)
        }
        footerPageChangeCallback = null
    }

    override fun showRecommendedItems(receiverItems: List<RecommendedItem>) {
        setupMainPager(receiverItems)
        setupFooterPager(receiverItems)
    }

    private fun setupMainPager(receiverItems: List<RecommendedItem>) {
        viewPager?.let { pager ->
            visibility = View.VISIBLE

            // Keeps every page attached so paging never rebuilds item views. ViewPager2 rejects a
            // limit of 0, so an empty list still gets a limit of 1.
            pager.offscreenPageLimit = receiverItems.size.coerceAtLeast(1)
            (pager.adapter as? MainPagerAdapter)?.updateItems(receiverItems) ?: run {
                // Only reached when the pager has no adapter or one of another type; an existing
                // MainPagerAdapter is updated in place instead.
                setPagerAdapter(MainPagerAdapter(receiverItems))
            }

            // Keeps the footer pager on the same page as the main pager
            mainPageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
            // The footer is moved only when it is on another page. Example: a swipe to page 2
            // moves the footer to 2, and the footer's callback then finds the main pager already
            // at 2, so the exchange stops there.
            mainPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    footerPager?.apply {
                        if (currentItem != position) {
                            setCurrentItem(position, true)
                        }
                    }
                }
            }

            pager.unregisterOnPageChangeCallback(mainPageChangeCallback!!)
            pager.registerOnPageChangeCallback(mainPageChangeCallback!!)
        }
    }

    private fun setupFooterPager(receiverItems: List<RecommendedItem>) {
        footerPager?.let { pager ->
            visibility = View.VISIBLE

            // Same rule as the main pager: one offscreen page per item, and at least 1.
            pager.offscreenPageLimit = receiverItems.size.coerceAtLeast(1)
            // Unlike the main pager, the footer always receives a new adapter, so its pages are
            // rebuilt on every call.
            pager.adapter = FooterPagerAdapter(receiverItems)

            // Keeps the main pager on the same page as the footer pager
            footerPageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
            footerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The check is false when viewPager is null, so a missing main pager is left
                    // alone.
                    if (viewPager?.let { it.currentItem != position } == true) {
                        viewPager?.setCurrentItem(position, true)
                    }
                }
            }
            pager.unregisterOnPageChangeCallback(footerPageChangeCallback!!)
            pager.registerOnPageChangeCallback(footerPageChangeCallback!!)
        }
    }

    /**
     * An inner class, so each adapter belongs to this layout instance; createItemView wraps a
     * single RecommendedItem in a MainItemView.
     */
    private inner class MainPagerAdapter(items: List<RecommendedItem>) :
            ItemPagerAdapter<MainItemView, RecommendedItem>(items) {
        override fun createItemView(context: Context, item: RecommendedItem): MainItemView {
            return MainItemView(context, item)
        }
    }

    /**
     * Counterpart for the footer pager, which wraps a single item in a FooterItemView.
     */
    private inner class FooterPagerAdapter(items: List<RecommendedItem>) :
            ItemPagerAdapter<FooterItemView, RecommendedItem>(items) {
        override fun createItemView(context: Context, item: RecommendedItem): FooterItemView {
            return FooterItemView(context, item)
        }
    }
}
