/*
 * Hosts the pre-installation walkthrough for one camera model as a swipeable pager, with one page
 * per step. The model is read from the arguments on each call to getModel. It supplies the steps
 * both to the pager adapter and to the presenter. Each page selection is reported to the
 * presenter, which can lock swiping or hide the tabs through this view. When a page finishes or
 * the flow starts, onStartFlow moves one page forward. On the last page it opens the next
 * installation screen instead.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.camera.ui.DraleRoNavigator
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PreInstallationPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PreInstallationPresenterImpl
import com.lorvirio.alarmmobile.android.fragment.LocalUrlWebViewBasicFragment
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView
import com.google.android.material.tabs.TabLayoutMediator
import app.controller.LoginCommandHandler
import databinding.PreInstallationStepsBinding
import app.util4.Logger2
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.fragmentViewBinding
import app.screen2.ScreenId

class PreInstallationStepFragment : BaseDraleRoFragmentMVP<LoginCommandHandler, PreInstallationView, PreInstallationPresenter>(LayoutIds.preinstallation_fragment),
    PreInstallationView {

    private val viewBindingDelegate = fragmentViewBinding(PreInstallationStepsBinding::bind)
    private val viewBinding by viewBindingDelegate

    /**
     * The model description is appended to the base key, so models with different descriptions
     * give different presenter keys.
     */
    override fun getPresenterKey(): String {
        return super.getPresenterKey() + getModel().description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = getModel()
        // The adapter gets the same step list as the presenter, so page positions and step indexes
        // line up.
        viewBinding.viewPager.adapter = StepPagerAdapter(this, model.preInstallationSteps)

        val tabLayout = viewBinding.tabLayout
        val viewPager = viewBinding.viewPager
        // Every tab gets empty text, so the tab bar shows no labels. The mediator keeps the
        // selected tab and the pager position in step.
        TabLayoutMediator(tabLayout, viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, _ -> tab.text = "" }).attach()
        // Every page change is reported to the presenter, including the ones onStartFlow makes.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter?.onStepSelected(position)
            }
        })
    }

    private inner class StepPagerAdapter(
        fragment: Fragment,
        private val steps: List<PreInstallationStep>,
    ) : FragmentStateAdapter(fragment) {

        /**
         * Steps whose webViewItem is set become web view pages. All others become plain text and
         * image pages.
         */
        override fun createFragment(position: Int): Fragment {
            val step = steps[position]

            return if (step.webViewItem != ScreenId.NOT_SET) {
                // This flag is passed as the DOM-storage setting, so only the
                // EMBER_VIDEO_INSTALL_OVERVIEW screen gets DOM storage.
                val isEmber = step.webViewItem == ScreenId.EMBER_VIDEO_INSTALL_OVERVIEW
                PreInstallationStepWebViewPageFragment.newInstance(
                    step,
                    getModel().description,
                    isEmber,
                )
            } else {
                val fragment = PreInstallationStepPageFragment.newInstance(step)
                // The listener is attached right after creation and is not stored in the page's
                // arguments. A link tap opens a local web view on top of this screen.
                fragment.setLinkClickListener(object : PreInstallationStepPageFragment.LinkClickListener {
                    override fun onLinkClicked(linkUrl: String) {
                        val destinationFragment = LocalUrlWebViewBasicFragment.newInstanceWithMenu(
                            linkUrl,
                            StringResources.camera_installations_add_devices_title,
                            titleResId,
                        )
                        openFragment(destinationFragment, true)
                    }
                })
                fragment
            }
        }

        /**
         * An empty step list gives zero pages.
         */
        override fun getItemCount(): Int = steps.size
    }

    override fun createPresenter(): PreInstallationPresenter {
        val model = getModel()

        // The presenter is built from the steps alone, so it decides per position whether to lock
        // paging or hide tabs.
        return PreInstallationPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            model.preInstallationSteps,
        )
    }

    override fun enablePaging() {
        // Turns user swiping on or off. Code can still set currentItem either way.
        viewBinding.viewPager.isUserInputEnabled = true
    }

    override fun disablePaging() {
        viewBinding.viewPager.isUserInputEnabled = false
    }

    /** On the last page opens the next installation screen, otherwise moves to the next page. */
    override fun onStartFlow() {
        // The next destination is built on every call, even when only the page changes.
        val nextDestination = DraleRoNavigator.createFragmentForMode(customerId, getModel())

        val viewPager = viewBinding.viewPager
        // If the adapter is missing, the right side falls back to currentItem, so the check passes
        // and the next screen opens. With three steps the last index is 2. At item 2 the next
        // screen opens. At item 0 the pager moves to item 1.
        if (viewPager.currentItem == (viewPager.adapter?.itemCount?.minus(1) ?: viewPager.currentItem)) {
            openFragment(nextDestination, true)
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    override fun isToolbarVisible(): Boolean = true

    /**
     * Missing arguments or a missing model both give a default CameraModel. Only missing arguments
     * are logged.
     */
    private fun getModel(): CameraModel {
        val bundle = arguments

        if (bundle != null) {
            return BundleCompat.getParcelable(bundle, "EXTRA_CAMERA_MODEL", CameraModel::class.java) ?: CameraModel()
        }

        Logger2.logDebug("CameraModel should not be null")
        return CameraModel()
    }

    /** Hides the tab bar. */
    override fun hideTabs() {
        viewBinding.tabLayout.visibility = View.GONE
    }

    /** Shows the skip label on the menu action for web view based install steps. */
    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {
        super.inflateMenu(menu, inflater)
        val viewPager = viewBinding.viewPager
        // The current page index selects the step from the model's list. This index matches the
        // adapter's list.
        val webViewItem = getModel().preInstallationSteps[viewPager.currentItem].webViewItem

        // The skip label is set only for these two screens. Other steps keep the menu view the
        // base inflateMenu set up.
        if (webViewItem == ScreenId.INSTALLATION_WIZARD ||
            webViewItem == ScreenId.EMBER_VIDEO_INSTALL_OVERVIEW
        ) {
            (menuItem.actionView as ToolbarTextView).setText(StringResources.skip_setup)
        }
    }

    override fun isTransitionEnabled(): Boolean = false

    /**
     * Called by a finished web view page, and treated the same as starting the flow.
     */
    override fun onStepFinished() {
        onStartFlow()
    }

    companion object Factory {
        /**
         * Only the model goes into the arguments, and getModel reads it back by the same key.
         */
        fun newInstance(model: InstallableModel): PreInstallationStepFragment {
            return PreInstallationStepFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_CAMERA_MODEL", model)
                }
            }
        }
    }
}
