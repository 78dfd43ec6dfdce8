/*
 * Shows a message screen asking the user to turn on either location sharing or location services,
 * with a button that opens the matching screen. newInstance stores an integer destination in the
 * arguments, and onCreateView inflates the layout, wires both buttons and reads that destination
 * back to choose the texts and a factory for the next fragment. The resolve button runs that
 * factory and shows what it returns. The dismiss button only clears filters.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.TalsaRenSettingsFragment
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import commonresources.CommonStrings
import app.ui.binding2.MessageDialogBinding
import app.resources2.StringResources

class AmbientEnableLocationFragment : AlarmFragment() {

    companion object {
        /**
         * Only the values 1 and 2 match a case in setupDestination. Any other value leaves all
         * three texts empty and no next fragment.
         */
        fun newInstance(destination: Int) = AmbientEnableLocationFragment().apply {
            arguments = Bundle().apply { putInt("destination", destination) }
        }
    }

    private var binding: MessageDialogBinding? = null
    private var nextFragmentFactory: (() -> AlarmFragment?)? = null

    override fun isBackArrowShown() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MessageDialogBinding.inflate(inflater, container, false).apply {
            dismissButton.setOnClickListener(::onDismissClick)
            resolveButton.setOnClickListener(::onResolveClick)
        }
        // The fallback of 1 applies only when arguments is null. A bundle without the key makes
        // getInt return 0, which matches neither case.
        val destination = arguments?.getInt("destination") ?: 1
        // This must run after binding is assigned, because setupDestination writes the texts
        // through binding?.let and would silently skip them otherwise.
        setupDestination(destination)
        return binding?.root
    }

    private fun onDismissClick(view: View) {
        clearFilters()
    }

    private fun onResolveClick(view: View) {
        clearFilters()
        // Nothing is shown when the factory is null or returns null, so the button then only
        // clears filters.
        nextFragmentFactory?.invoke()?.let { showFragment(it, true) }
    }

    // Destination 1 leads to the circle settings, 2 to the location services.
    private fun setupDestination(destination: Int) {
        // These empty-string defaults stay in place when the destination matches neither case.
        var titleRes = CommonStrings.empty_string
        var messageRes = CommonStrings.empty_string
        var buttonRes = CommonStrings.empty_string
        // Resets any factory from an earlier call, so an unmatched destination leaves the resolve
        // button with nothing to open.
        nextFragmentFactory = null
        when (destination) {
            1 -> {
                titleRes = StringResources.ambient_enable_location_sharing
                messageRes = StringResources.ambient_enable_location_sharing_message
                buttonRes = StringResources.ambient_go_to_my_circle_settings
                nextFragmentFactory = { createCircleSettingsFragment() }
            }

            2 -> {
                titleRes = StringResources.ambient_enable_location_services
                messageRes = StringResources.ambient_enable_location_services_message
                buttonRes = StringResources.ambient_go_to_location_services
                nextFragmentFactory = { createLocationFragment() }
            }
        }
        binding?.let { binding ->
            binding.titleText.setText(titleRes)
            binding.messageText.setText(messageRes)
            binding.resolveButton.setText(buttonRes)
        }
    }

    private fun createCircleSettingsFragment() = TalsaRenSettingsFragment.newInstance()

    private fun createLocationFragment() = LocationFragment.newInstance()
}
