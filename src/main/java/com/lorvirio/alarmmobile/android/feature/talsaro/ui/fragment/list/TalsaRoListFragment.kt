/*
 * Shows every noise monitor in a swipe-refreshable list, switching between a loading child and the
 * list. Tapping a monitor opens its activity page in a web view. The fragment builds
 * NoisePresenterImpl and implements TalsaRoView, and setItems, showLoading, showList, showError,
 * refresh and openDeviceDetails are the view methods that interface declares. The adapter exists
 * only between onViewCreated and onDestroyView. newInstanceForMonitor stores a device id in the
 * arguments, and onViewCreated consumes it to go straight to that monitor's details.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.databinding.NoiseMonitorsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.list.NoisePresenter
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.list.NoisePresenterImpl
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.settings.NoiseSettingsFragment
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.TalsaRoView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.customer.CustomerRequestListener
import app.events.model.IconIds
import app.talsaro.TalsaRoItemMapper
import app.talsaro.TalsaRoItemPresentable
import app.resources2.LayoutIds
import app.resources2.StringResources
import uiresources.R
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.screen2.ScreenId as WebviewScreenId

class TalsaRoListFragment : AlarmMvpFragment<CustomerRequestListener, TalsaRoView, NoisePresenter>(
    LayoutIds.noise_monitors_fragment
), TalsaRoView {

    private val binding: NoiseMonitorsFragmentBinding by viewBinding(NoiseMonitorsFragmentBinding::bind)
    /**
     * Nullable so it can be dropped in onDestroyView; setItems does nothing while it is null.
     */
    private var adapter: NoiseMonitorsAdapter? = null

    override fun getTitleResId(): Int = StringResources.menu_noise_monitors

    /**
     * Returns the same string as getTitleResId.
     */
    fun getToolbarTitleResId(): Int = StringResources.menu_noise_monitors

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.noiseSwipeRefreshLayout

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)

        // The settings entry's click goes to onRefreshClicked, which calls the presenter's
        // onAddClicked.
        addMenuItemWithIcon(
            menu,
            R.id.settings_menu_item,
            StringResources.menu_settings_header,
            StringResources.menu_settings_header,
            IconIds.cog,
            MenuItem.SHOW_AS_ACTION_IF_ROOM,
            { onRefreshClicked() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A monitor passed in the arguments is opened once, then removed from them.
        val monitorId = getArguments()?.getInt(TalsaRoListFragment.Factory.MONITOR_ID, 0)

        // getInt returns the default 0 when the key is absent, so 0 means no monitor, and null
        // means there is no arguments bundle. For example, newInstanceForMonitor(17) yields 17
        // here, which opens the details for 17. A real device id of 0 is never opened.
        if (monitorId != null && monitorId != 0) {
            // The id is removed before opening, so a later onViewCreated on the same fragment,
            // such as after its view is rebuilt, reads 0 and does not reopen the details.
            getArguments()?.remove(TalsaRoListFragment.Factory.MONITOR_ID)
            openDeviceDetails(monitorId)
        }

        binding.noiseMonitorsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The presenter handles row taps. The same adapter instance is kept in the field so
            // setItems can reach it.
            adapter = NoiseMonitorsAdapter(presenter).also {
                this@TalsaRoListFragment.adapter = it
            }
            addItemDecoration(ListDividerDecoration(context))
        }

        // Only reads the switcher's animate-first-view flag; the value is not used.
        binding.noiseViewSwitcher.animateFirstView
    }

    override fun createPresenter(): NoisePresenter {
        return NoisePresenterImpl(
            alarmApplication,
            TalsaRoItemMapper(alarmApplication.context)
        )
    }

    private fun onRefreshClicked() {
        presenter.onAddClicked()
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the adapter with the view means any later setItems call leaves no list to
        // update.
        adapter = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(
        items: List<TalsaRoItemPresentable>
    ) {
        adapter?.run {
            updateItems(items)
            notifyDataSetChanged()
        }
    }

    override fun refresh() {
        finishRefresh()
    }

    override fun showLoading() {
        // Child index 1 of the switcher must be the loading view and index 0 the list, matching
        // showList.
        binding.noiseViewSwitcher.displayedChild = 1
    }

    override fun showList() {
        binding.noiseViewSwitcher.displayedChild = 0
    }

    override fun showError() {
        // On error, the settings fragment is opened in place of an inline message.
        openFragment(NoiseSettingsFragment.newInstance(), true)
    }

    override fun openDeviceDetails(deviceId: Int) {
        // The web view receives the noise-sensor activity screen id and the device id as a string
        // (17 becomes "17"), with the noise monitors title.
        openFragment(
            EmberWebViewFragment.newInstance(
                WebviewScreenId.NOISE_SENSOR_ACTIVITY,
                deviceId.toString(),
                StringResources.menu_noise_monitors
            ),
            true
        )
    }

    companion object Factory {

        /**
         * Argument key for the monitor id; it is written by newInstanceForMonitor and read and
         * removed in onViewCreated.
         */
        private const val MONITOR_ID = "MONITOR_ID"

        fun newInstance(): AlarmFragment = TalsaRoListFragment()

        fun newInstanceForMonitor(deviceId: Int): AlarmFragment {
            val fragment = TalsaRoListFragment()
            fragment.setArguments(
                Bundle().apply {
                    putInt(MONITOR_ID, deviceId)
                }
            )

            return fragment
        }
    }
}
