/*
 * Shows the noise monitor settings as a list and sends the presenter's navigation requests on to
 * other screens. The presenter built in createPresenter drives the screen through the
 * NoiseSettingsView methods. Row taps go back to that same presenter, because it is also handed to
 * SettingsAdapter as the click listener. A view switcher toggles between the list and a loading
 * state, and the adapter exists only between onViewCreated and onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.settings.NoiseSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.talsaro.presenter.settings.NoiseSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.NoiseSettingsView
import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.ManageNotificationsFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.customer.CustomerRequestListener
import app.ui.binding2.NoiseMonitorsBinding
import app.talsaro.NoiseSettingMapper
import app.talsaro.NoiseSettingPresentable
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.screen2.ScreenId
import app.ui.fragmentViewBinding

class NoiseSettingsFragment :
    AlarmMvpFragment<CustomerRequestListener, NoiseSettingsView, NoiseSettingsPresenter>(LayoutIds.noise_monitors_fragment),
    NoiseSettingsView {

    private val binding by fragmentViewBinding(NoiseMonitorsBinding::bind)
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
     * no view.
     */
    private var adapter: SettingsAdapter? = null

    /**
     * Replaces the whole list and redraws every row. Items that arrive while adapter is null,
     * before the view is created or after it is destroyed, are dropped rather than kept for later.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(items: List<NoiseSettingPresentable>) {
        adapter?.apply {
            setItems(items)
            notifyDataSetChanged()
        }
    }

    override fun createPresenter(): NoiseSettingsPresenter = NoiseSettingsPresenterImpl(alarmApplication, NoiseSettingMapper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.noiseMonitorsRecyclerView
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The presenter doubles as the row click listener, so NoiseSettingsPresenter must
            // implement SettingsAdapter.ClickListener. The same instance is also stored in the
            // fragment field for setItems.
            adapter = SettingsAdapter(presenter).also {
                this@NoiseSettingsFragment.adapter = it
            }
            addItemDecoration(ListDividerDecoration(context))
        }
        binding.noiseViewSwitcher.animateFirstView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter along with the view, so later setItems calls do nothing instead of
        // updating a list that is no longer shown.
        adapter = null
    }

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.noiseRefresher

    /**
     * A swipe here only stops the spinner on noiseRefresher.
     */
    override fun refresh() {
        finishRefresh()
    }

    override fun getTitleId() = StringResources.noise_monitors_settings

    override fun getTitleResId() = StringResources.menu_noise_monitors

    override fun isTransitionEnabled() = true

    override fun openNotifications() {
        openFragment(ManageNotificationsFragment(), true)
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    /**
     * The id is passed as text, so device 42 opens the web view with "42".
     */
    override fun openSettingsWebView(deviceId: Int) {
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.NOISE_SETTINGS,
                deviceId.toString(),
                StringResources.noise_monitors_settings,
                StringResources.menu_noise_monitors
            ),
            true
        )
    }

    /**
     * Child index 1 of noiseViewSwitcher is the loading state and index 0, used by showList, is
     * the list. These indices must match the child order in the layout.
     */
    override fun showLoading() {
        binding.noiseViewSwitcher.displayedChild = 1
    }

    override fun showList() {
        binding.noiseViewSwitcher.displayedChild = 0
    }

    companion object {
        fun newInstance(): AlarmFragment = NoiseSettingsFragment()
    }
}
