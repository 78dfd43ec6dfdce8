/*
 * Renders the discover screen of article groups for an MVP presenter. Row clicks and impressions
 * go from the list adapter to the presenter, and the presenter calls back to show groups, an empty
 * message, a progress bar or a cart badge, or to push web-view screens. The cart menu is captured
 * when the options menu is created and reused later by updateCartBadge, so the badge can only
 * appear once that menu exists. onDestroyView detaches the adapter and drops the menu so neither
 * outlives the view. updateSectionArticles edits one group already held by the adapter and
 * resubmits only that section's own list.
 */
package com.lorvirio.alarmmobile.android.feature.discover.view

import android.annotation.SuppressLint
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.feature.discover.presenter.DiscoverPresenter
import com.lorvirio.alarmmobile.android.feature.discover.presenter.DiscoverPresenterImpl
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleItem
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import res.IdResources
import res.LayoutResources
import eh0.MenuResources
import res.PluralResources
import res.StringResources

import java.util.ArrayList

import com.lorvirio.alarmmobile.android.util.viewBinding

import app.util2.AccessibilityUtils

import sections.DiscoverGroupSectionAdapter

import di.DiscoverComponent

import webview.WebViewType

import adapters.DiscoverAdapter

import app.timeline.model.LoadMoreItem

import databinding.CartBadgeBinding

class DiscoverFragment :
    AlarmMvpFragment<DiscoverComponent, DiscoverView, DiscoverPresenter>(LayoutResources.discover_fragment), DiscoverView {
    private val discoverFragmentBinding by viewBinding(this, ViewBinder)

    override fun getNavigationItemId(): Int {
        return StringResources.nav_discover
    }

    override fun shouldShowBottomNav(): Boolean {
        return true
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    /**
     * The adapter is a fragment field, so it survives view recreation; its callbacks reach the
     * presenter only when a row fires them.
     */
    private val adapter = DiscoverAdapter(
        onRowAction = { articleId, contentType -> presenter.onArticleClicked(articleId, contentType) },
        onImpression = { articleId, position -> presenter.onArticleImpression(articleId, position) }
    )

    /**
     * Held between createOptionsMenu and onDestroyView; while it is null, updateCartBadge changes
     * nothing.
     */
    private var cartMenu: Menu? = null

    override fun createPresenter(): DiscoverPresenter {
        return DiscoverPresenterImpl(alarmApplication)
    }

    override fun createOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.createOptionsMenu(menu, inflater)
        inflater?.inflate(MenuResources.menu_cart, menu)

        val cartItem = menu?.findItem(IdResources.actionCart)
        // The cart item starts hidden and becomes visible only once updateCartBadge runs.
        cartItem?.isVisible = false

        cartMenu = menu
    }

    @SuppressLint("SetTextI18n")
    override fun updateCartBadge(cartCount: Int) {
        val cartItem = cartMenu?.findItem(IdResources.actionCart)
        val cartBadge = cartItem?.actionView?.let { CartBadgeBinding.bind(it) }

        cartItem?.isVisible = true
        // The click listener and accessibility action are attached to the custom action view
        // itself, so taps on the badge reach the presenter.
        cartItem?.actionView?.let { actionView ->
            actionView.setOnClickListener { onCartClick(it) }
            // cartCount both selects the plural form and fills its placeholder, so a count of 3
            // picks the plural form and inserts 3.
            actionView.contentDescription =
                actionView.resources.getQuantityString(
                    PluralResources.accessibility_discover_cart_quantity,
                    cartCount,
                    cartCount
                )
            AccessibilityUtils.setClickAccessibilityAction(
                actionView,
                actionView.resources.getString(StringResources.accessibility_discover_cart_open)
            )
        }
        cartBadge?.cartCountTV?.text = "${cartCount}"
    }

    private fun onCartClick(view: View) {
        presenter.onCartClicked()
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView release it, because the adapter field lives
        // longer than the view.
        discoverFragmentBinding.discoverRV.adapter = null
        cartMenu?.clear()
        cartMenu = null
        super.onDestroyView()
    }

    override fun showArticleGroups(discoverGroupList: List<DiscoverArticleGroupItem>) {
        discoverFragmentBinding.discoverRV.apply {
            // Each call sets a fresh layout manager and reattaches the same adapter before handing
            // it the new groups.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@DiscoverFragment.adapter
        }
        adapter.submitList(discoverGroupList)
        discoverFragmentBinding.discoverRV.isVisible = true
        discoverFragmentBinding.discoverEmptyMsg.isVisible = false
    }

    override fun showUpsellOfferDetail(specificId: String) {
        val classScreen = WebViewBasicFragment.newInstanceWithId(
            WebViewType.UPSELL_OFFER_DETAIL,
            specificId,
            StringResources.nav_discover
        )
        startNewFragment(classScreen, true)
    }

    override fun updateSectionArticles(discoverArticleList: List<DiscoverArticleItem>, sectionId: Int, hasMoreContent: Boolean) {
        val groups = adapter.currentList
        // Updates for a section id not among the current groups are ignored.
        val group = groups.firstOrNull { it.sectionId == sectionId } ?: return
        val sectionIndex = groups.indexOf(group)

        // The group object in the adapter's current list is changed in place; the outer list is
        // not resubmitted.
        group.articles = discoverArticleList
        group.hasMoreContent = hasMoreContent

        // Section adapters are looked up by the group's position, so group index 2 must match
        // section adapter 2.
        val sectionAdapter = adapter.getSectionAdapters()[sectionIndex] as DiscoverGroupSectionAdapter
        val items = ArrayList<Any>(discoverArticleList)

        // A load-more row carrying the last article id and the section id is appended; the article
        // list must then be non-empty, since last() throws on an empty list.
        if (hasMoreContent) {
            val lastArticle = discoverArticleList.last()
            items.add(LoadMoreItem(true, lastArticle.id, sectionId))
        }

        sectionAdapter.submitList(items)
    }

    override fun showProgress(loading: Boolean) {
        discoverFragmentBinding.discoverProgressBar.isVisible = loading
    }

    override fun openUpsellCart() {
        val frag = WebViewBasicFragment.newInstance(
            WebViewType.UPSELL_OFFER_CART,
            StringResources.nav_discover
        )
        startNewFragment(frag, true)
    }

    override fun showEmptyState() {
        // Hides the list and shows the message; showArticleGroups reverses both.
        discoverFragmentBinding.discoverRV.isVisible = false
        discoverFragmentBinding.discoverEmptyMsg.apply {
            setText(StringResources.no_discover_articles)
            isVisible = true
        }
    }

    override fun openArticle(articleId: Int) {
        val frag = EmberWebViewFragment.newInstance(
            WebViewType.DISCOVER_ARTICLE,
            articleId.toString(),
            StringResources.nav_discover
        )
        startNewFragment(frag, true)
    }
}
