/*
 * Shows the cars screen: a spinner of car names in the host, and either a two-page pager with tabs
 * for the selected car's status and trips, or a no-cars placeholder. The presenter,
 * CarsPresenterImpl, drives the screen through the CarsView calls. CarsDataHelper reads the cached
 * car list response and the stored selected position, and these feed the title, the spinner list
 * and the creation of pages. A spinner selection goes to the presenter, and updated car items are
 * pushed to the status and trips child fragments. The factory arguments carry the back-arrow flag,
 * the feature-screen flag and an optional car group id, which onResume reads and passes on as a
 * deep link.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import carcontrol.CustomerRequestActions
import analytics.VisitorIdProvider
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarsPresenter
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvirio.alarmmobile.android.databinding.CarsFragmentBinding
import app.events.model.IconIds
import res.R2
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.util.viewBinding

class CarsFragment : AlarmMvpFragment<CustomerRequestActions, CarsView, CarsPresenter>(R2.LayoutResources.cars_fragment),
    VisitorIdProvider,
    CarsView {

    companion object Factory {

        /**
         * Provides a new instance of a [CarsFragment] for displaying
         * data about all the available cars.
         *
         * @param showBackArrow Whether the back arrow should be shown.
         * @param comingFromFeatureScreen true if feature screen is calling to display page
         */
        fun newInstance(showBackArrow: Boolean, comingFromFeatureScreen: Boolean): CarsFragment {
            return CarsFragment().apply {
                arguments = Bundle().apply {
                    // These keys are read back in showCarSettings, where a missing bundle falls
                    // back to false.
                    putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow)
                    putBoolean("EXTRA_COMING_FROM_FEATURE_SCREEN", comingFromFeatureScreen)
                }
            }
        }

        /**
         * Provides a new instance of a [CarsFragment] with
         * a specific car group id pre-selected.
         *
         * @param groupId The ID of the car group to select
         * @param showBackArrow Whether the back arrow should be shown.
         * @param comingFromFeatureScreen true if feature screen is calling to display page
         */
        fun newInstanceWithGroup(
            groupId: String?,
            showBackArrow: Boolean,
            comingFromFeatureScreen: Boolean
        ): CarsFragment {
            return CarsFragment().apply {
                arguments = Bundle().apply {
                    // Only this factory sets the group id. onResume reads it through
                    // BundleUtils.consumeString and hands it to the presenter.
                    putString("EXTRA_CAR_GROUP_ID", groupId)
                    putBoolean("EXTRA_SHOW_BACK_ARROW", showBackArrow)
                    putBoolean("EXTRA_COMING_FROM_FEATURE_SCREEN", comingFromFeatureScreen)
                }
            }
        }
    }

    private var pagerAdapter: CarsPagerAdapter? = null
    private val visitorId = "cars"

    private val bindingDelegate = viewBinding(CarBindingFunction.binder)
    private val binding by bindingDelegate

    /**
     * The helper's car list is a getter that reads the response on every access, so this one
     * instance follows the cached list without being rebuilt.
     */
    private var carsData = CarsDataHelper(alarmApplication)

    /**
     * Adds the car settings item to the fragment's menu.
     */
    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        // The menu item has id 1 and the cog icon. Its click asks the presenter for settings with
        // no group id.
        super.addDefaultMenuItemWithIcon(
            menu,
            1,
            R2.StringResources.cars_settings,
            R2.StringResources.cars_settings,
            IconIds.cog
        ) {
            presenter.onSettingsButtonClicked(null)
        }
    }

    override fun supportsBackArrow(): Boolean = true

    override fun createPresenter(): CarsPresenterImpl {
        return CarsPresenterImpl(alarmApplication, uberPollingManager = uberPollingManager)
    }

    // region MVP functions
    override fun showCarSpinner(cars: List<String>, spinnerPosition: Int) {
        activityHost.updateSpinner(cars, spinnerPosition)
    }

    override fun updateTitle(title: String?) {
        // A null title falls back to the generic cars_title string.
        setToolbarTitle(title ?: getString(R2.StringResources.cars_title))
    }

    override fun clearTitle() {
        setToolbarTitle("")
    }

    override fun showCarsContent() {
        // updateVisibility also refreshes the host spinner before it switches the placeholder, the
        // pager container and the tabs.
        updateVisibility(isNoCarsPlaceholderVisible = false, isCarPagerContainerVisible = true, isSlidingTabLayoutVisible = true)
    }

    override fun showNoCarsPlaceholder() {
        updateVisibility(isNoCarsPlaceholderVisible = true, isCarPagerContainerVisible = false, isSlidingTabLayoutVisible = false)
    }

    /**
     * With no cars the placeholder is the screen's content (the pager and its car pages stay
     * hidden), so the car list's load has ended: its progress indicator goes.
     */
    override fun showCarFragment() {
        setProgressVisible(false)
    }

    override fun showCarSettings(groupId: String?, originFragmentTag: String?) {
        // Both messages are resolved here and passed as plain strings for the settings screen to
        // show after a save.
        val primarySaveSuccessful = getString(R2.StringResources.car_settings_save_success)
        val primarySaveFail = getString(R2.StringResources.car_settings_save_fail)
        // Settings open with an empty setting id and fetch their data from the backend. Autosave
        // is off, and the back-arrow and return flags are taken from this fragment's own
        // arguments.
        openFragment(
            SettingsFrameworkFragment.newInstance(
                groupId = groupId,
                settingId = "",
                settingRequestType = DeviceSettingType.GET_CAR_SETTINGS_V2,
                shouldRequestDataFromBackend = true,
                autoSaveOnChange = false,
                saveSuccessMessage = primarySaveSuccessful,
                saveFailureMessage = primarySaveFail,
                showBackArrow = arguments?.getBoolean("EXTRA_SHOW_BACK_ARROW") ?: false,
                returnToFeatureScreen = arguments?.getBoolean("EXTRA_COMING_FROM_FEATURE_SCREEN") ?: false,
                false,
                -1L,
                null,
                originFragmentTag = originFragmentTag
            ),
            true
        )
    }
    // endregion

    // region AlarmFragment functions

    override fun createItemList(): List<String> {
        return carsData.getCarNames()
    }

    override fun getHeaderLayoutId(): Int {
        // Returns the stored selected position, or 0 when that position is at or past the end of
        // the list. For example, a stored 3 with two cars gives 0.
        return carsData.selectedPosition
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun isMultiSelectEnabled(): Boolean {
        // True only with two or more cars. isTransitionEnabled returns the inverse.
        return carsData.hasMultipleCars
    }

    override fun isTransitionEnabled(): Boolean {
        return !isMultiSelectEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = CarsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.carPager.adapter = pagerAdapter
        // With only two pages, a limit of 1 also creates the neighbouring page, so updateCarItem
        // can reach both child fragments.
        binding.carPager.offscreenPageLimit = 1
        // The pager adapter is set on the line above, before the mediator attaches. The tab setup
        // is posted, so it runs after the current pass.
        binding.slidingTabLayout.post { setupTabs(binding, this) }
    }

    override fun onItemSelected(position: Int, logAnalytics: Boolean, bySwipe: Boolean) {
        // The analytics and swipe flags are ignored; only the position goes to the presenter.
        presenter.selectCarPosition(position)
    }

    override fun setProgressVisible(shouldShow: Boolean) {
        if (shouldShow) {
            showProgressIndicator()
        } else {
            hideProgressIndicator()
        }
    }
    // endregion

    override fun getVisitorId(): String {
        return visitorId
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun getTitleId(): Int {
        return R2.StringResources.menu_cars
    }

    override fun getTitleString(): String {
        // With no cars, getOrNull gives a null car, and the default cars_title is used.
        return carsData.selectedCar?.name ?: getString(R2.StringResources.cars_title)
    }

    override fun onResume() {
        super.onResume()
        val deepLinkGroupId = BundleUtils.consumeString(arguments, "EXTRA_CAR_GROUP_ID")
        // The tag of the entry below the top of the back stack is handed on as the origin
        val originFragmentTag = if (!deepLinkGroupId.isNullOrEmpty()) {
            activity?.supportFragmentManager?.let {
                // With fewer than two back-stack entries there is nothing below the top, so the
                // origin tag stays null. With three entries, index 1 is read.
                if (it.backStackEntryCount > 1) {
                    it.getBackStackEntryAt(it.backStackEntryCount - 2).name
                } else {
                    null
                }
            }
        } else {
            null
        }
        // The presenter is called through a safe call. It receives the polling state, the
        // deep-link group id and the origin tag.
        presenter?.resumeWithDeepLink(isPolling(), deepLinkGroupId, originFragmentTag)
    }

    override fun updateCarItem(carItem: CarItem) {
        // Positions 0 and 1 mirror the pager's pages. A page that has not been created yet yields
        // null and is skipped.
        findFragmentAt(0)?.onCarItemChanged(carItem)
        findFragmentAt(1)?.onCarItemChanged(carItem)
    }

    private fun findFragmentAt(position: Int): CarItemListener? {
        return when (position) {
            // The lookup is by type among all child fragments, not by pager position, and takes
            // the first match.
            0 -> childFragmentManager.fragments.filterIsInstance<CarStatusFragmentMvp>()
                .firstOrNull()
            1 -> childFragmentManager.fragments.filterIsInstance<PriviRaFragmentMvp>()
                .firstOrNull()
            else -> null
        }
    }

    private fun updateVisibility(
        isNoCarsPlaceholderVisible: Boolean,
        isCarPagerContainerVisible: Boolean,
        isSlidingTabLayoutVisible: Boolean
    ) {
        // The spinner is refreshed on every switch between content and placeholder.
        activityHost.refreshSpinner(this)
        binding.noCarsPlaceholder.isVisible = isNoCarsPlaceholderVisible
        binding.carPagerContainer.isVisible = isCarPagerContainerVisible
        binding.slidingTabLayout.isVisible = isSlidingTabLayoutVisible
    }

    /**
     * The mediator keeps the tabs in step with the pager, and its callback labels each tab as it
     * is created.
     */
    private fun setupTabs(binding: CarsFragmentBinding, fragment: CarsFragment) {
        TabLayoutMediator(
            binding.slidingTabLayout,
            binding.carPager
        ) { tab, position ->
            fragment.configureTab(tab, position).invoke()
        }.attach()
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int
    ): () -> Unit {
        // Returns a deferred action that the mediator's callback runs at once. Any position beyond
        // 1 clears the tab text.
        when (position) {
            0 -> {
                return { -> tab.text = this.getString(R2.StringResources.car_status_tab) }
            }
            1 -> {
                return { -> tab.text = this.getString(R2.StringResources.car_trips_tab) }
            }
            else -> {
                return { -> tab.text = null }
            }
        }
    }

    /**
     * The adapter is an inner class so that createFragment can read the fragment's carsData.
     */
    private inner class CarsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // The page count is fixed at two, whatever the number of cars; the placeholder hides
            // the pager when there are none.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // Each page gets the car selected at the moment it is created. Later car data reaches
            // existing pages through updateCarItem.
            val selectedCar = carsData.selectedCar
            return when (position) {
                0 -> CarStatusFragmentMvp.newInstance(selectedCar)
                1 -> PriviRaFragmentMvp.newInstance(selectedCar)
                else -> CarStatusFragmentMvp.newInstance(selectedCar)
            }
        }
    }
}
