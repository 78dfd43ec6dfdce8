/*
 * Drives the battery history screen from an events summary response that the host has already
 * cached. onStart converts that response's events into battery events and stores them with the
 * summary's last invite update time, then sends both to the view. The time is passed to
 * daysSinceInvite together with a span of 6 or 2. setSevenDaySpan reuses the stored events and
 * time, so before onStart has found a summary it shows an empty list and computes from time 0.
 * onStart also shows a title for non-client summaries and a battery tip for the first device's
 * type.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient3.DeviceStateMapper
import app.ambient6.BatteryEvent
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverBatteryHistoryView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import ambient.caregiver.loginbutton.AmbientEventProcessor
import ambient.caregiver.loginbutton.InviteDaysCalculator

@StabilityInferred(parameters = 0)
class AmbientCareGiverBatteryHistoryPresenterImpl(
	application: AlarmAppContract,
	msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
	requestProcessor: RequestClient = SessionManager2(),
	private val garreRoUtil: AmbientEventProcessor = AmbientEventProcessor(),
	private val modelFactory: DeviceStateMapper = DeviceStateMapper(),
	private val garreRoHistoryUtil: InviteDaysCalculator = InviteDaysCalculator()) :
	AlarmPresenterImpl<AmbientCareGiverBatteryHistoryView, LoginCommandHandler>(application, msaManager, requestProcessor),
	AmbientCareGiverBatteryHistoryPresenter {
	/**
	 * Holds the summary's lastInviteUpdate and stays 0 until onStart finds a cached summary.
	 */
	private var selectedTime: Long = 0
	private var use7DaysSpan = false
	/**
	 * Stays empty until onStart finds a summary, so an early span switch renders no events.
	 */
	private var batteryEvents: List<BatteryEvent> = ArrayList()


	/**
	 * Span handed to the history calculation: 6 for the 7-day view, otherwise 2
	 */
	private fun getColumnCount2(): Int {
		return if (use7DaysSpan == true) 6 else 2
	}


	/**
	 * This presenter sends no requests of its own and reads only cached responses.
	 */
	override fun createComponent(): NoOpCommandHandler {
		return NoOpCommandHandler()
	}


	/**
	 * Switches between the 7-day span and the short span and redraws the battery history
	 * @param shouldUse7DaysSpan true if the 7-day span should be used
	 */
	override fun setSevenDaySpan(shouldUse7DaysSpan: Boolean) {
		// Assigned before the span lookup so that getColumnCount2 already sees the new choice.
		use7DaysSpan = shouldUse7DaysSpan
		val daysSinceInvite = garreRoHistoryUtil.daysSinceInvite(selectedTime, getColumnCount2())
		val mView = getView()
		mView?.showBatteryEvents(batteryEvents, shouldUse7DaysSpan, daysSinceInvite)
	}


	/**
	 * Get data from an already established response when this view becomes active
	 */
	override fun onStart() {
		val summaryResponse = host.getResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
		summaryResponse?.gartaNia?.let { model ->
			if (!model.isClient) {
				getView()?.showGartaNiaTitle(model.nickName)
			}
			batteryEvents = garreRoUtil.toLocationSamples(model.events)
			selectedTime = model.lastInviteUpdate
			val daysSinceInvite = garreRoHistoryUtil.daysSinceInvite(selectedTime, getColumnCount2())

			getView()?.showBatteryEvents(batteryEvents, use7DaysSpan, daysSinceInvite)
			// A summary with no devices falls back to type 0. For example, devices [type 3, type
			// 1] gives 3.
			val deviceType = model.devices.firstOrNull()?.type ?: 0
			getView()?.showBatteryTips(modelFactory.tipForDeviceType(deviceType))
		}
	}
}
