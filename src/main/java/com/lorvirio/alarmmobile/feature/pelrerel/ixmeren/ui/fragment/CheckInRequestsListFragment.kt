/*
 * Lists check-in requests and passes user actions to a presenter, which answers through the view
 * methods by updating the list, showing an alert or opening other screens. newInstance writes the
 * arguments that seed the presenter when it is created. onResume hands the stored operation to the
 * presenter once. A Compose view in the layout shows the presenter's alert state above the
 * RecyclerView that the adapter fills.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checkin.CheckInListItem
import app.checkin.CheckInRequestListItem
import app.checkin.ui.CheckInRequestsAdapter
import app.core.NotificationAction
import res.R
import app.prilano.PelreRelApi
import app.mivetix.SpaceItemDecoration
import app.commonui.theme.setViewContentAndTheme
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelCheckInRequestsListFragmentBinding
import checkin.CheckInRequestInfoItem
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInRequestsListPresenter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInRequestsListPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInRequestsListView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import fragments2.AlarmFragmentFactory
import inlinealert.showInlineAlert

internal class CheckInRequestsListFragment :
	AlarmMvpFragment<PelreRelApi, CheckInRequestsListView, CheckInRequestsListPresenter>(R.layout.safety_button_check_in_requests_list_fragment),
	CheckInRequestsListView {

	private val checkInRequestListViewBinding: PelreRelCheckInRequestsListFragmentBinding by viewBinding(PelreRelCheckInRequestsListFragmentBinding::bind)
	private lateinit var checkInRequestsAdapter: CheckInRequestsAdapter

	/**
	 * Both values are read from the keys that newInstance writes. The operation is stored as an
	 * ordinal and rebuilt by indexing NotificationAction.entries, so the enum order must stay the
	 * same between writing and reading. With no bundle at all, checkInId is null and the operation
	 * is NONE. A bundle without these keys gives 0 from getInt, which becomes entries[0] for the
	 * operation.
	 */
	override fun createPresenter(): CheckInRequestsListPresenterImpl =
		CheckInRequestsListPresenterImpl(
			application = alarmApplication,
			checkInId = arguments?.getInt("CHECK_IN_EDITED_ID"),
			checkInOp = arguments?.let { NotificationAction.entries[it.getInt("PREV_OPERATION_ID")] }
				?: NotificationAction.NONE,
		)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The adapter is created here, before any show call can reach it. Calling showCheckIns
		// before this point would hit an uninitialized lateinit property. Row clicks go to
		// dispatchCheckIn.
		checkInRequestsAdapter = CheckInRequestsAdapter(::dispatchCheckIn)
		checkInRequestListViewBinding.sbOpInlineAlertComposeView.setViewContentAndTheme {
			renderAlert()
		}
		with(checkInRequestListViewBinding.toolbarBinding) {
			cancelButton.setOnClickListener { onCancelClicked(it) }
			refreshButton.visibility = View.VISIBLE
			refreshButton.setOnClickListener { onRefreshClicked(it) }
		}
		with(checkInRequestListViewBinding.checkInRequestsList) {
			addItemDecoration(
				SpaceItemDecoration(
					resources.getDimensionPixelSize(R.dimen.safety_button_padding_small)
				)
			)
			adapter = checkInRequestsAdapter
		}
	}

	@Composable
	private fun renderAlert() {
		// collectAsStateWithLifecycle recomposes the alert each time the presenter's state
		// changes, and it only collects while the lifecycle is at least started.
		val state by presenter.state.collectAsStateWithLifecycle()
		state.alert.showInlineAlert(
			onClosed = presenter::resetCheckInState,
			modifier = Modifier.padding(dimensionResource(R.dimen.safety_button_padding_medium))
		)
	}

	private fun onCancelClicked(view: View) {
		clearFilters()
	}

	private fun dispatchCheckIn(requestListItem: CheckInRequestListItem) {
		presenter.onCheckInClicked(requestListItem)
	}

	private fun onRefreshClicked(view: View) {
		presenter.onCreateClicked()
	}

	override fun showListProgress() {
		openFragment(CheckInRequestFragment(), true)
	}

	override fun showCheckIns(checkInList: List<CheckInListItem>) {
		checkInRequestsAdapter.submitList(checkInList)
	}
	override fun showEmptyList() {
		// Home is opened with the back stack cleared before the toast is shown, so the message
		// appears over the new screen.
		navigateToHome(clearBackStack = true)
		Toast.makeText(activityHost, R.string.safety_button_check_in_no_longer_available, Toast.LENGTH_SHORT).show()
	}

	override fun openCheckInDetails(checkIn: CheckInRequestListItem) {
		// The host activity must implement AlarmFragmentFactory, or the cast throws.
		showDialog(
			(activity as AlarmFragmentFactory).createCheckInInfoDialog(
				alarmApplication,
				presenter,
				CheckInRequestInfoItem(checkIn.id, checkIn.date, checkIn.description)
			)
		)
	}

	override fun cancelCheckIn(itemId: Int) {
		openFragment(
			CheckInEnterPinFragment.create(
				operation = NotificationAction.DELETE,
				checkInId = itemId
			),
			true
		)
	}

	override fun deleteCheckIn(itemId: Int) {
		openFragment(
			CheckInRequestFragment.create(itemId),
			true
		)
	}

	/**
	 * Filters are cleared on every call. A fresh check-in fragment for NONE is opened only when
	 * clearBackStack is true.
	 */
	override fun navigateToHome(clearBackStack: Boolean) {
		clearFilters()
		if (clearBackStack) {
			openFragment(
				(activity as AlarmFragmentFactory).createCheckInFragment(
					NotificationAction.NONE
				),
				true
			)
		}
	}

	override fun finishScreen() {
		activityHost.updateToolbar(null, true)
	}

	override fun isToolbarEnabled(): Boolean = false

	override fun onResume() {
		super.onResume()
		activityHost.supportActionBar?.hide()
		// The previous operation is handed to the presenter once, then the arguments are consumed
		arguments?.takeIf { it.containsKey("PREV_OPERATION_ID") }?.let {
			presenter.onOperation(NotificationAction.entries[it.getInt("PREV_OPERATION_ID")])
			it.clear()
		}
	}

	companion object {
		/**
		 * Because of the defaults, both keys are always written to a fresh instance. The -1
		 * default reaches the presenter as checkInId rather than null.
		 */
		fun newInstance(
			operation: NotificationAction = NotificationAction.NONE,
			editedCheckInId: Int = -1
		): CheckInRequestsListFragment = CheckInRequestsListFragment().apply {
			arguments = Bundle().apply {
				putInt("PREV_OPERATION_ID", operation.ordinal)

				putInt("CHECK_IN_EDITED_ID", editedCheckInId)
			}
		}
	}
}
