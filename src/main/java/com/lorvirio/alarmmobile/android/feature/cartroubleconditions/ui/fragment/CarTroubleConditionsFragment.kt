/*
 * Fragment that shows the car trouble list. It creates the presenter, wires swipe-to-refresh to
 * doRefresh, and renders each list the presenter pushes through a composite adapter with one
 * delegate per row kind. Tapping a row opens a detail screen. Error rows open trouble details only
 * when they carry codes, document rows open car settings for that document id, and maintenance
 * rows open the maintenance alert screen.
 */
package com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.adapters.CompositeListAdapter
import app.car.ElraTroItem
import app.car.MaintenanceDueItem
import app.elratro.IssuePresentable
import app.branovo.ElraTroAdapter
import app.branovo.ElraTroDocumentAdapter
import app.branovo.ElraTroFooterAdapter
import app.branovo.ElraTroHeaderAdapter
import app.branovo.ElraTroItemAdapter
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarTroubleDetailsFragment
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.presenter.CarTroubleConditionsPresenter
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.presenter.CarTroubleConditionsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cartroubleconditions.ui.view.CarTroubleConditionsView
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType
import com.lorvirio.alarmmobile.android.feature.devicesettings.view.SettingsFrameworkFragment
import com.lorvirio.alarmmobile.android.feature.maintenancealert.ui.fragment.CarMaintenanceAlertFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.CarTroubleConditionsBinding
import app.wifi.requests.WifiRequests
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.util.viewBinding

@StabilityInferred(parameters = 0)
class CarTroubleConditionsFragment : AlarmMvpFragment<WifiRequests, CarTroubleConditionsView, CarTroubleConditionsPresenter>(LayoutIds.car_trouble_conditions_fragment), CarTroubleConditionsView {

    /**
     * This is assigned in onViewCreated. Calling showTroubleConditions before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compositeAdapter: CompositeListAdapter
    private val binding: CarTroubleConditionsBinding by viewBinding(CarTroubleConditionsBinding::bind)

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }

    override fun createPresenter(): CarTroubleConditionsPresenter {
        // Each new presenter gets fresh SystemGroupStoreDelegate and SessionManager2 instances,
        // and SessionManager2 serves as its RequestClient.
        return CarTroubleConditionsPresenterImpl(appComponent, SystemGroupStoreDelegate(), SessionManager2())
    }

    override fun getTitleId(): Int = StringResources.menu_cars

    override fun getTitleString(): String {
        return getString(StringResources.cars_issues_text)
    }

    override fun isHomeEnabled(): Boolean {
        // Every call to this method clears the filters as a side effect before it reports true.
        clearFilters()

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener{
            doRefresh()
        }
        // The adapter has to exist before it is attached below and before the presenter pushes its
        // first list.
        compositeAdapter = createAdapter()

        binding.recyclerView.run {
            adapter = compositeAdapter
            layoutManager = LinearLayoutManager(binding.root.context)
        }
    }

    private fun createAdapter(): CompositeListAdapter {
        // Each delegate renders one row kind. Only the item, document and maintenance delegates
        // receive tap callbacks, so header and footer rows stay inert.
        return CompositeListAdapter.Builder()
            .addDelegate(ElraTroFooterAdapter())
            .addDelegate(ElraTroHeaderAdapter())
            .addDelegate(ElraTroItemAdapter(::showIssueDetails))
            .addDelegate(ElraTroDocumentAdapter(::goToDocumentDetails))
            .addDelegate(ElraTroAdapter(::goToMaintenanceDueDetails))
            .build()
    }

    /**
     * The tapped document's id is the only value taken from the row. Every other argument passed
     * to the factory is fixed for this screen.
     */
    private fun goToDocumentDetails(documentId: Long) {
        // Opens car settings for the given document. launchedFromBranoVo passes this fragment's
        // class name so the settings screen knows where it was opened from.
        val carSettingsFragment = SettingsFrameworkFragment.Factory.newInstance(
            "1:0",
            "",
            DeviceSettingType.GET_CAR_SETTINGS_V2,
            true,
            false,
            requireContext().getString(StringResources.car_settings_save_success),
            requireContext().getString(StringResources.car_settings_save_fail),
            true,
            true,
            false,
            documentId,
            null,
            null,
            null,
            originFragmentTag = CarTroubleConditionsFragment::class.java.canonicalName,
        )
        // All three detail screens are opened through the same openFragment call with true.
        openFragment(carSettingsFragment, true)
    }

    private fun goToMaintenanceDueDetails(maintenanceDueItem: MaintenanceDueItem, carItem: CarItem) {
        // The delegate passes both the maintenance item and its owning car, which the presenter
        // stored together in each maintenance row.
        openFragment(CarMaintenanceAlertFragment.newInstance(maintenanceDueItem, carItem), true )
    }

    private fun showIssueDetails(elraTroItem: ElraTroItem) {
        // Tapping an error row that has no error codes does nothing.
        if (elraTroItem.errorCodeList.isNotEmpty()) {
            val elraTroDetails = CarTroubleDetailsFragment.newInstance(elraTroItem)
            openFragment(elraTroDetails, true)
        }
    }

    override fun showTroubleConditions(carTroubleConditionsList: List<IssuePresentable>) {
        // Each call hands over the complete list, because the presenter rebuilds every row for
        // each car list response.
        compositeAdapter.submitList(carTroubleConditionsList)
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    override fun isCompactLayout(): Boolean = false

    companion object {
        /**
         * No arguments are needed, because the data comes from the presenter's cached response and
         * scan rather than from fragment arguments.
         */
        fun newInstance(): CarTroubleConditionsFragment {
            return CarTroubleConditionsFragment()
        }
    }
}
