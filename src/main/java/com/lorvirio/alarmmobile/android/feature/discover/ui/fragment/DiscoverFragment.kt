/*
 * Hosts the Discover screen as a fragment: it renders the presenter's state through a Compose view
 * and carries out the navigation and cart-badge calls the presenter makes. The menu inflated in
 * inflateMenu is kept so that updateCartCount can later find the cart item, reveal it, and fill in
 * its count and accessibility text; onDestroyView clears that reference. Requests for an article,
 * an offer or the cart each open a web view fragment for a given screen id, all titled with the
 * Discover nav string.
 */
package com.lorvirio.alarmmobile.android.feature.discover.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorvirio.alarmmobile.android.feature.discover.presenter.DiscoverPresenter
import com.lorvirio.alarmmobile.android.feature.discover.presenter.DiscoverPresenterImpl
import com.lorvirio.alarmmobile.android.feature.discover.view.DiscoverView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.commonui.theme.alarmThemedComposeView
import app.ui.binding2.CartGlyphBinding
import app.discover.presenter.DiscoverContract
import app.discover.view.DiscoverScreen
import res.R
import app.screen2.ScreenId
import app.ui.addAccessibilityAction

class DiscoverFragment : AlarmMvpFragment<DiscoverContract, DiscoverView, DiscoverPresenter>(), DiscoverView {

    /**
     * Set in inflateMenu and cleared in onDestroyView; while it is null, updateCartCount changes
     * nothing.
     */
    private var cartMenu: Menu? = null

    override fun updateCartCount(cartCount: Int) {
        val cartItem = cartMenu?.findItem(R.id.actionCart)
        val cartItemLayout = cartItem?.actionView?.let { cartItemView ->
            CartGlyphBinding.bind(cartItemView)
        }

        // The cart item is hidden when the menu is inflated and becomes visible only once a count
        // arrives here.
        cartItem?.isVisible = true

        cartItem?.actionView?.run {
            setOnClickListener { presenter.showCart() }
            // cartCount both chooses the plural form and fills its placeholder, so a count of 3
            // gives the plural text reading 3.
            contentDescription = resources.getQuantityString(
                R.plurals.accessibility_discover_cart_quantity,
                cartCount,
                cartCount
            )
            addAccessibilityAction(resources.getString(R.string.accessibility_discover_cart_open))
        }
        cartItemLayout?.run {
            cartQuantity?.text = String.format(cartCount.toString())
        }
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)
        inflater?.inflate(R.menu.menu_cart, menu)
        // The item stays hidden until the presenter reports a positive cart count.
        menu?.findItem(R.id.actionCart)?.isVisible = false
        cartMenu = menu
    }

    override fun onDestroyView() {
        cartMenu?.clear()
        cartMenu = null
        super.onDestroyView()
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun getTitleId(): Int = R.string.nav_discover

    override fun isBackArrowShown(): Boolean = false

    /**
     * Used for Upsell ids that contain a dash, as decided by discoverArticleClicked.
     */
    override fun openSpecificItem(specificId: String) =
        openFragment(
            WebViewBasicFragment.newInstanceWithSpecificId(
                ScreenId.UPSELL_OFFER_DETAIL,
                specificId,
                R.string.nav_discover
            ), true
        )

    override fun showArticles() =
        openFragment(
            WebViewBasicFragment.newInstance(ScreenId.UPSELL_OFFER_CART, R.string.nav_discover),
            true
        )

    override fun openArticle(articleId: Int) =
        openFragment(
            EmberWebViewFragment.newInstanceWithSpecificId(ScreenId.DISCOVER_ARTICLE, articleId.toString(), R.string.nav_discover), true
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return alarmThemedComposeView(requireContext()) {
            // collectAsStateWithLifecycle recomposes on each new state only while the lifecycle is
            // at least STARTED.
            val state by presenter.state.collectAsStateWithLifecycle()

            // Paging and article taps are passed as presenter function references, so the screen
            // calls the presenter directly.
            DiscoverScreen(
                state,
                presenter::loadMoreContent,
                presenter::discoverArticleClicked
            )
        }
    }

    /**
     * Relies on the constructor's default store and request client.
     */
    override fun createPresenter(): DiscoverPresenter = DiscoverPresenterImpl(alarmApplication)
}
