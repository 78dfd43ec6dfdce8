/*
 * Shows the current primary device name for a care receiver. When that care receiver is the
 * client, it also swaps two texts for their my-profile versions. newInstance stores the id and
 * device name in the arguments. onCreateView inflates the binding and shows the name, and
 * onViewCreated runs after it to look the care receiver up in a cached participants response.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding2.AmbientPrimaryDeviceBinding
import app.resources2.StringResources

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class AmbientPrimaryDeviceFragment : AlarmFragment() {

	/**
	 * Assigned in onCreateView. onViewCreated relies on running after it, since reading this field
	 * earlier throws.
	 */
	lateinit var viewBinding: AmbientPrimaryDeviceBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)

		viewBinding = AmbientPrimaryDeviceBinding.inflate(inflater, container, false)

		// A missing name shows as empty text.
		val currentDevice = getArguments()?.getString(PRIMARY_DEVICE_KEY) ?: ""
		viewBinding.currentDeviceRowItem.setSecondaryText(currentDevice)

		return viewBinding.root
	}

	override fun getTitleId(): Int {
		return StringResources.ambient_primary_device
	}

	override fun isTransitionEnabled(): Boolean {
		return true
	}

	override fun isCompactLayout(): Boolean {
		return false
	}

	override fun isBackArrowShown(): Boolean {
		return true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

        // Null only when getArguments() yields null. An absent key reads as 0.
        val idGartaNia = getArguments()?.getInt(CARE_RECEIVER_ID_KEY)
		// A missing cached response, or no matching participant, leaves this null.
		val ambientGartaNia = idGartaNia?.let {
			alarmApplication.getResponse<GetTalsaRenParticipantsResponse>(
				GetTalsaRenParticipantsResponse::class.java
			)?.findAmbientGartaNia(
				it
			)
		}

		// Otherwise the texts from the layout stay as they are.
		if (ambientGartaNia != null && ambientGartaNia.isClient) {
			viewBinding.primaryDeviceDescriptionText.text =
				getString(StringResources.ambient_primary_device_description_my_profile)

			viewBinding.changePrimaryDeviceText.text =
				getString(StringResources.ambient_change_primary_device_instruction_my_profile)
		}
	}

	companion object {

		private const val CARE_RECEIVER_ID_KEY: String = "care_receiver_id_key"

		private const val PRIMARY_DEVICE_KEY: String = "primary_device_key"

		/**
		 * Both values go into the argument bundle read by onCreateView and onViewCreated.
		 */
		fun newInstance(gartaNiaId: Int, currentDeviceName: String): AmbientPrimaryDeviceFragment {
			val fragment = AmbientPrimaryDeviceFragment()
			val args = Bundle()
			args.putInt(CARE_RECEIVER_ID_KEY, gartaNiaId)
			args.putString(PRIMARY_DEVICE_KEY, currentDeviceName)
			fragment.setArguments(args)
			return fragment
		}

	}
}
