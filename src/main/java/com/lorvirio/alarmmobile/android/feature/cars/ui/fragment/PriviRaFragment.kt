/*
 * Shows a car's trips grouped by day in an expandable list and opens a detail screen for a tapped
 * trip. Trips arrive in GetAllTripsResponse updates and are cached per car id in a companion map
 * shared by all instances. updateUI turns them into day groups and creates or refreshes the
 * adapter. Which days are expanded is also kept per car id in a companion map, which is written to
 * the saved state and restored in onCreate. The progress flag and whether the list is empty decide
 * if the list or the placeholder is visible.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.PriviRaFragmentBinding
import com.lorvirio.alarmmobile.android.feature.cars.businessobject.CarDayTrips
import com.lorvirio.alarmmobile.android.feature.cars.ui.adapter.PriviRaAdapter
import com.lorvirio.alarmmobile.android.feature.cars.ui.adapter.PriviRaAdapterInterface
import com.lorvirio.alarmmobile.android.feature.cars.ui.view.PriviRaItemAnimator
import app.cars.webservice.GetAllTripsRequest
import app.cars.webservice.TripItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetAllTripsResponse
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem

@Suppress("UNCHECKED_CAST")
class PriviRaFragment() : BaseCarFragment(R.layout.car_history_fragment),
    PriviRaAdapterInterface {
    private val binding by viewBinding(PriviRaFragmentBinding::bind)
    private var historyAdapter: PriviRaAdapter? = null
    var shouldRefreshTripsList: Boolean = true
        private set
    private var tripList = emptyList<TripItem>()

    override fun showTripDetails(
        carDayItems: ArrayList<CarDayTrips>,
        tripIndex: Int,
        dayIndex: Int
    ) {
        // Cleared before navigating to the details, and set again in onResume once the list has
        // been redrawn.
        shouldRefreshTripsList = false
        val fragment = PriviRaTripDetailsFragment()
        val args = Bundle()
        args.putInt("tripIndex", tripIndex)
        args.putInt("dayIndex", dayIndex)
        args.putSerializable("carDayItems", carDayItems)
        // The car's last known location is passed only when a car is selected.
        selectedCarItem?.let { carItem ->
            args.putSerializable("carLastLocation", carItem.lastKnownLocation)
        }
        fragment.arguments = args
        startNewFragment(fragment, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // The restored map replaces the shared companion map, and any entry whose key is not
            // an Int or whose value is not a list is dropped.
            val temp: HashMap<*, *> =
                savedInstanceState.getSerializable(BUNDLE_EXPANDED_HISTORY_MAPPING) as HashMap<*, *>
            val finalTemp: HashMap<Int, MutableList<CarDayTrips>> = HashMap()
            for ((key, value) in temp) {
                if (key is Int && value is MutableList<*>) {
                    finalTemp[key] = value as MutableList<CarDayTrips>
                }
            }
            expandedHistoryMapping = finalTemp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDelegate(this)

        binding.priviRaRecyclerView.itemAnimator = PriviRaItemAnimator()
        val selectedCarId = selectedCarItem?.id
        // Seeds the visibility check from the cache. It is empty when no car is selected or no
        // trips have been cached for it yet.
        tripList = carsHistoryMapping[selectedCarId] ?: emptyList()
    }

    override fun onResume() {
        super.onResume()
        updateUI()
        shouldRefreshTripsList = true
    }

    fun updateUI() {
        val selectedCarItem = selectedCarItem ?: return
        if (!isAdded) {
            return
        }

        // updateUI does nothing until trips for this car are in the cache.
        val tripItems = carsHistoryMapping[selectedCarItem.id] ?: return
        val carDayTrips = CarDayTrips.daysWithTrips(tripItems)

        // Retrieve expanded dataset for currently selected car.
        var expandedDataset: MutableList<CarDayTrips>? = expandedHistoryMapping[selectedCarItem.id]
        // With no saved expansion state, the first day group starts expanded: three days give an
        // expanded list holding only day 0. An empty day list gives an empty list that is not
        // stored, so the next call checks again.
        if (expandedDataset == null) {
            expandedDataset = ArrayList<CarDayTrips>()
            if (carDayTrips.isNotEmpty()) {
                expandedDataset.add(carDayTrips[0])
                expandedHistoryMapping[selectedCarItem.id] = expandedDataset
            }
        }

        // If adapter exists, update it; otherwise create it
        historyAdapter?.run {
            setExpandedDataset(expandedDataset)
            setListener(this@PriviRaFragment)
            setAdapterItems(carDayTrips)
        } ?: run {
            val activity = requireActivity()
            historyAdapter =
                PriviRaAdapter(activity, expandedDataset, this@PriviRaFragment, carDayTrips)
            binding.priviRaRecyclerView.adapter = historyAdapter
            binding.priviRaRecyclerView.layoutManager = LinearLayoutManager(activity)
        }

        // While progress is shown, both the placeholder and the list are hidden. Afterwards
        // exactly one of them is visible, depending on whether tripList is empty.
        binding.noPriviRaPlaceholder.setVisibilityVisibleOrGone(!isInProgress && tripList.isEmpty())

        binding.priviRaRecyclerView.setVisibilityVisibleOrGone(
            !isInProgress && !tripList.isEmpty()
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Expansions are read back from the adapter so that toggles made on screen are saved under
        // the selected car's id.
        historyAdapter?.run {
            selectedCarItem?.let { carItem ->
                expandedHistoryMapping[carItem.id] = getExpandedDataset()
            }
        }
        outState.putSerializable(BUNDLE_EXPANDED_HISTORY_MAPPING, expandedHistoryMapping)
    }

    override fun onDestroyView() {
        historyAdapter?.run {
            historyAdapter = null
        }
        super.onDestroyView()
    }

    override fun isUpdateRelevant(requestClass: String): Boolean {
        // Matches by the canonical name string of the request class.
        return GetAllTripsRequest::class.java.canonicalName == requestClass
    }

    override fun <T : BaseMwsResponse> doHandleUpdate(response: T?, extraData: Bundle) {
        if (response is GetAllTripsResponse) {
            handleGetAllTripsResponse(response)
        }
    }

    private fun handleGetAllTripsResponse(response: GetAllTripsResponse) {
        // Progress is hidden first. The trips are cached and drawn only when a car is selected;
        // otherwise the response is dropped.
        showProgressBar(false)

        var selectedCarItem: UberPollItem? = selectedCarItem
        selectedCarItem?.let { carItem ->
            carsHistoryMapping[carItem.id] = response.tripList
            tripList = response.tripList
            updateUI()
        }
    }

    override fun showProgressBar(isInProgress: Boolean) {
        // Visibility is set here as well because updateUI returns early when there is no car or no
        // cached trips. The base onViewCreated calls this once the view exists.
        binding.noPriviRaPlaceholder.setVisibilityVisibleOrGone(!isInProgress && tripList.isEmpty())
        binding.priviRaRecyclerView.setVisibilityVisibleOrGone(!isInProgress && !tripList.isEmpty())
        super.showProgressBar(isInProgress)
    }

    override fun shouldUpdateForProperties(): Boolean {
        return false
    }

    override fun showHistory(): Boolean {
        return true
    }

    companion object {
        private var expandedHistoryMapping = HashMap<Int, MutableList<CarDayTrips>>()

        private const val BUNDLE_EXPANDED_HISTORY_MAPPING = "ExpandedHistoryMapping"

        /**
         * Trip lists per car id, kept across instances so a reopened screen can draw before a new
         * response arrives.
         */
        private val carsHistoryMapping = mutableMapOf<Int, List<TripItem>>()
    }
}
