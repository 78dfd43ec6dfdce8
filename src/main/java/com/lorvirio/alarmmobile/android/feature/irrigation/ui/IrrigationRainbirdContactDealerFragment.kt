/*
 * Shows a Rain Bird irrigation message naming the account's dealer, with a prompt that leads to
 * support. When the view is created, it puts the dealer name into the label and wires the prompt's
 * click to open the support web view.
 */
package com.lorvirio.alarmmobile.android.feature.irrigation.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.databinding.IrrigationRainbirdContactDealerFragmentBinding
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import resources.R
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Displays the irrigation rain bird dealer contact view.
 */
@StabilityInferred(parameters = 0)
class IrrigationRainbirdContactDealerFragment : AlarmFragment(
    R.layout.irrigation_rainbird_contact_dealer_fragment
) {
    private val contactSupportLayoutBinding: IrrigationRainbirdContactDealerFragmentBinding by viewBinding(
        IrrigationRainbirdContactDealerFragmentBinding::bind
    )

    override fun getTitleString(): String = getString(
        R.string.irrigation_rain_bird
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.menu_irrigation))

        // The dealer name from the account info is passed as a format argument into the label
        // string resource.
        contactSupportLayoutBinding.dealerText.text =
            getString(R.string.irrigation_contact_dealer_label, appComponent.accountInfo.dealerName)
        contactSupportLayoutBinding.supportPrompt.setOnClickListener { openSupport(it) }
    }

    /**
     * Opens the support screen in the web view with the support menu title, passing true as
     * openFragment's second argument; the clicked view is received but not used.
     */
    private fun openSupport(view: View) {
        openFragment(
            EmberWebViewFragment.newInstance(
                ScreenId.SUPPORT,
                R.string.menu_support
            ),
            true
        )
    }

    override fun isTransitionEnabled(): Boolean = true
}
