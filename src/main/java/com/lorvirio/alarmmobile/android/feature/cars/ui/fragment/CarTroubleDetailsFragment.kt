/*
 * Shows a car's trouble details as a Compose list inside an MVVM fragment, and turns a "learn
 * more" tap into a web search for the error code. A tap goes to the view model, which answers with
 * an ErrorCodeSearch UI event. showUiEvent then starts a web-search intent. newInstance stores the
 * trouble item in the fragment arguments under "elraTroItem".
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ambient.data.SystemGroupStoreDelegate
import app.car.ElraTroItem
import app.carstate.CarTroubleDetailsState
import app.cars.ui.CarTroubleDetailScreen as CarTroubleDetailsList
import uievent.CarTroubleDetailsUiEvent
import viewmodel.CarTroubleDetailsViewModel
import app.resources2.StringResources
import app.ui.asComposableString
import app.util4.Logger2
import java.util.TimeZone
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvvmFragment

class CarTroubleDetailsFragment :
    AlarmMvvmFragment<CarTroubleDetailsViewModel, CarTroubleDetailsState, CarTroubleDetailsUiEvent>() {

    /**
     * The view model is scoped to this fragment and built with the factory from the companion's
     * getViewModelFactory.
     */
    override val viewModel: CarTroubleDetailsViewModel by viewModels(factoryProducer = ::getViewModelFactory)

    override fun getTitleId(): Int = StringResources.menu_cars

    /**
     * The getter returns a new lambda on each access. The toolbar title is set from state on every
     * composition, and the time zone falls back to the device default when the delegate returns
     * null.
     */
    override val composableContent: @Composable (CarTroubleDetailsState) -> Unit
        get() = { state ->

            setToolbarTitle(state.actionBarText.asComposableString())

            CarTroubleDetailsList(
                troubleDetailItems = state.troubleDetailItems,
                timeZone = SystemGroupStoreDelegate().getTimeZone() ?: TimeZone.getDefault(),
                onLearnMoreClick = { errorCode ->
                    onErrorCodeClicked(errorCode)
                },
            )
        }

    override fun showUiEvent(uiEvent: CarTroubleDetailsUiEvent) {
        // Only the ErrorCodeSearch event is handled here.
        when (uiEvent) {
            is CarTroubleDetailsUiEvent.ErrorCodeSearch -> {
                searchErrorCode(uiEvent.errorCode)
            }
        }
    }

    /**
     * A tap does not start the search directly. It goes through the view model so the search comes
     * back as a UI event.
     */
    private fun onErrorCodeClicked(errorCode: String) {
        viewModel.onErrorCodeClicked(errorCode)
    }

    private fun searchErrorCode(errorCode: String) {
        // If no installed app handles ACTION_WEB_SEARCH, startActivity throws
        // ActivityNotFoundException. That is caught and only logged, so the tap does nothing
        // visible.
        try {
            startActivity(Intent(Intent.ACTION_WEB_SEARCH).apply {
                // The query is the formatted string resource with the error code substituted in.
                putExtra(SearchManager.QUERY, getString(StringResources.car_error_code_search, errorCode))
            })
        } catch (e: ActivityNotFoundException) {
            Logger2.logErrorThrowable(e, "Failed to find app to search for error code.")
        }
    }

    override fun isHomeEnabled(): Boolean {
        // Asking whether home is enabled also clears filters as a side effect.
        clearFilters()
        return true
    }

    override fun isTransitionEnabled() = true

    override fun registersWithActivity() = false

    override fun isBackArrowShown() = true

    override fun isCompactLayout() = false

    companion object {
        fun newInstance(elraTroItem: ElraTroItem): CarTroubleDetailsFragment {
            return CarTroubleDetailsFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    // The key "elraTroItem" must match whatever reads these arguments.
                    // putSerializable requires ElraTroItem to be Serializable.
                    putSerializable("elraTroItem", elraTroItem)
                }
            }
        }

        private fun getViewModelFactory() = CarTroubleDetailsViewModel.createFactory()
    }

}
