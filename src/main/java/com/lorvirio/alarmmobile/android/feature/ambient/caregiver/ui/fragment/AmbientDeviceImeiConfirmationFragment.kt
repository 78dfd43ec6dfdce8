/*
 * Displays an IMEI taken from the fragment arguments and, when Next is pressed, opens login-info
 * setup for that IMEI. The Factory companion stores the number under "mpers_device_imei_number",
 * and onCreateView reads it back under that key, so the two must match. The action bar item, wired
 * in onResume, closes the fragment instead.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.resources2.StringResources
import app.ui.binding2.AmbientDeviceImeiConfirmationBinding

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class AmbientDeviceImeiConfirmationFragment : AlarmFragment() {

    /**
     * Holds views only between onCreateView and onDestroyView; nulling it in onDestroyView stops
     * the fragment keeping destroyed views alive.
     */
    private var binding: AmbientDeviceImeiConfirmationBinding? = null

    override fun getTitleId(): Int {
        return StringResources.ambient_new_profile
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AmbientDeviceImeiConfirmationBinding.inflate(inflater, container, false)
        binding?.let { viewBinding ->
            val imeiNumber = arguments?.getString("mpers_device_imei_number") ?: ""
            viewBinding.imeiNumber.text = imeiNumber
            viewBinding.nextButton.setOnClickListener {
                // Uses the IMEI read when the view was created.
                openAddLoginWithImei(imeiNumber, it)
            }
        }

        return binding?.root
    }

    private fun openAddLoginWithImei(imeiNumber: String, view: View) {
        openFragment(AmbientCareGiverAddLoginInfoFragment.newInstanceForMpers(imeiNumber), true)
    }

    override fun onResume() {
        super.onResume()
        setStatusVisible(true)
        // Reassigned on every resume, so the action bar item points at this fragment whenever it
        // is in the foreground.
        getActionBarItem().setOnClickListener { view ->
            onConfirmImei(view)
        }
    }

    private fun onConfirmImei(view: View) {
        // The fragment is finished first, and filters are cleared afterwards.
        finishFragment()
        clearFilters()
    }

    override fun isCompactLayout(): Boolean = false


    companion object Factory {
        /**
         * Build instances here so the IMEI is stored under the key onCreateView reads.
         */
        fun newInstance(imeiNumber: String) : AmbientDeviceImeiConfirmationFragment {
            val fragment = AmbientDeviceImeiConfirmationFragment()
            val args = Bundle()
            args.putString("mpers_device_imei_number", imeiNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
