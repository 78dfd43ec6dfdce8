/*
 * Lists three irrigation brands and routes the user on to the next screen when one is picked. When
 * the view is created, it fills a RecyclerView with brand items and registers itself as the
 * adapter's selection listener. onBrandSelected then either opens the provisioning web view for
 * that brand or, for the item tagged UNKNOWN, opens the dealer contact screen. The dashboard card
 * handed to the web view is read once, lazily, from the fragment arguments.
 */
package com.lorvirio.alarmmobile.android.feature.irrigation.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.irrigation.ui.IrrigationBrandAdapter
import com.lorvirio.alarmmobile.android.databinding.IrrigationBrandSelectionFragmentBinding
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import irrigation.IrrigationBrand
import irrigation.IrrigationBrandItem
import kotlin.collections.arrayListOf
import resources.R
import app.screen2.ScreenId
import app.util2.QueryParamBuilder
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Displays the irrigation brand selection view.
 */
@StabilityInferred(parameters = 0)
class IrrigationBrandSelectionFragment : AlarmFragment(
    R.layout.irrigation_brand_selection_fragment
), IrrigationBrandAdapter.OnBrandSelectedListener {

    private val irrigationSetupLayoutBinding: IrrigationBrandSelectionFragmentBinding by viewBinding(
        IrrigationBrandSelectionFragmentBinding::bind
    )

    /**
     * Lazy, so the arguments are read on first use after creation; if the arguments or the key are
     * missing, this becomes an empty string, which is passed on unchanged.
     */
    private val targetDashboardCard: String by lazy {
        arguments?.getString(ARG_TARGET_DASHBOARD_CARD).orEmpty()
    }

    override fun getTitleString(): String = getString(
        R.string.irrigation_setup_screen_title
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.menu_irrigation))

        // Populate the brand adapter
        irrigationSetupLayoutBinding.irrigationBrandRecycler.layoutManager = LinearLayoutManager(activityHost)
        // The list order is the display order; the Rain Bird entry carries
        // IrrigationBrand.UNKNOWN, and that is what sends it down the dealer branch in
        // onBrandSelected instead of the web flow.
        irrigationSetupLayoutBinding.irrigationBrandRecycler.adapter = IrrigationBrandAdapter(
            arrayListOf(
                IrrigationBrandItem(R.string.irrigation_rachio, R.drawable.icn_brand_rachio, IrrigationBrand.RACHIO),
                IrrigationBrandItem(R.string.irrigation_hydrawise, R.drawable.icn_brand_hydrawise, IrrigationBrand.HYDRAWISE),
                IrrigationBrandItem(R.string.irrigation_rain_bird, R.drawable.icn_brand_rainbird, IrrigationBrand.UNKNOWN)
            ), this)
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun onBrandSelected(selectedBrandItem: IrrigationBrandItem) {
        // The brand enum's value is turned into text under the selectedBrand key, so the
        // provisioning page gets the chosen brand as a URL parameter.
        val queryString = QueryParamBuilder()
            .addParam("selectedBrand", selectedBrandItem.setupEnum.value.toString())
            .toQueryString()

        // Every brand other than UNKNOWN opens the provisioning web view with authentication and
        // forced web login; this branch passes false as openFragment's second argument, while the
        // dealer branch passes true.
        if (selectedBrandItem.setupEnum != IrrigationBrand.UNKNOWN) {
            openFragment(
                EmberWebViewFragment.newInstance(
                    /* screenId = */ ScreenId.IRRIGATION_PROVISIONING,
                    /* title = */ selectedBrandItem.nameResource,
                    /* autoHideBackButton = */ true,
                    /* targetDashboardCard = */ targetDashboardCard,
                    /* forceWebLogin = */ true,
                    /* addAuthentication = */ true,
                    /* urlParams = */ queryString
                ),
                false
            )
        } else {
            openFragment(IrrigationRainbirdContactDealerFragment(), true)
        }
    }

    companion object {
        /**
         * The key targetDashboardCard reads from; code that creates this fragment must store the
         * card string under this key for it to reach the web view.
         */
        private const val ARG_TARGET_DASHBOARD_CARD = "TARGET_DASHBOARD_CARD"
    }
}
