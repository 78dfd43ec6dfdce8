/*
 * Collects a four-digit PIN to confirm a check-in operation and passes it to the presenter, which
 * answers through the view callbacks below. Factory.create packs the operation ordinal, check-in
 * id and optional edited request into the arguments, and createPresenter unpacks them, so the
 * fragment should be built through create. A TooltipCountDownTimer is built around the presenter
 * in each onStart and cancelled in K. When the presenter reports a wrong PIN, it can reset the
 * instruction text and schedule the field to be emptied. On success the result goes back to
 * CheckInRequestsListFragment, or the flow is finished.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.prilano.PelreRelApi
import com.lorvirio.alarmmobile.feature.pelrerel.R
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInEnterPinPresenter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInEnterPinPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInEnterPinView
import fragments2.AlarmFragmentFactory
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelCheckInEnterPinFragmentBinding
import com.lorvirio.alarmmobile.model.pelrerel.webservice.request.PelreRelCheckInRequestModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.core.NotificationAction
import app.mivetix.PasswordMaskTransformationMethod
import app.mivetix.PinTextWatcher
import app.mivetix.TooltipCountDownTimer
import app.ui.fragmentViewBinding
import app.ui.ViewUtils

class CheckInEnterPinFragment : AlarmMvpFragment<PelreRelApi, CheckInEnterPinView, CheckInEnterPinPresenter>(R.layout.safety_button_check_in_enter_pin_fragment), CheckInEnterPinView {

    private val checkInEnterPinBinding by fragmentViewBinding(PelreRelCheckInEnterPinFragmentBinding::bind)
    private lateinit var enterPinCountDownTimer: TooltipCountDownTimer

    override fun onStart() {
        super.onStart()
        enterPinCountDownTimer = TooltipCountDownTimer(presenter, 0.0F)
        enterPinCountDownTimer.start()
    }

    override fun K() {
        enterPinCountDownTimer.cancel()
        super.K()
    }

    override fun createPresenter(): CheckInEnterPinPresenter {
        // The ordinal written by create is turned back into the enum. With no arguments the NONE
        // ordinal is used, and Bundle.getInt returns 0 for a missing key. The order of the enum
        // entries must therefore stay the same between the write and the read.
        val operation = NotificationAction.entries[arguments?.getInt("OPERATION_ID") ?: NotificationAction.NONE.ordinal]
        // Falls back to -1 only when the fragment has no arguments at all.
        val checkInId = arguments?.getInt("CHECK_IN_ID") ?: -1
        val editedCheckIn = arguments?.let { BundleCompat.getParcelable(it, "EDITED_CHECK_IN", PelreRelCheckInRequestModel::class.java) }

        return CheckInEnterPinPresenterImpl(alarmApplication, operation = operation, checkInId = checkInId, editedCheckIn = editedCheckIn)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkInEnterPinBinding.apply {
            layoutToolbar.toolbar.setOnClickListener { navigateBack() }
            progressCountDown.setProgress(0)
            editTextPin.apply {
                // Caps the field at four characters, which limits what the PIN watcher can ever
                // pass to submitPin.
                filters = arrayOf(InputFilter.LengthFilter(4))
                transformationMethod = PasswordMaskTransformationMethod()
                addTextChangedListener(PinTextWatcher { presenter.submitPin(it) })
                // The keyboard call is posted with a 100 ms delay instead of being made directly,
                // so it runs from the view's message queue after onViewCreated returns.
                postDelayed({ ViewUtils.showKeyboard(this) }, 100L)
            }
        }
    }

    override fun submitOperation(checkInId: Int, operation: NotificationAction) {
        (parentFragmentManager.findFragmentByTag(CheckInRequestsListFragment::class.java.canonicalName)
                as? CheckInRequestsListFragment)?.arguments = bundleOf("CHECK_IN_EDITED_ID" to checkInId, "PREV_OPERATION_ID" to operation.ordinal)
        parentFragmentManager.popBackStack(CheckInRequestsListFragment::class.java.canonicalName, 0)
    }

    override fun finishScreen() {
        activityHost.finishFlow(true)
    }

    override fun showOperationFailed(operation: NotificationAction) {
        // Ends the flow first, then opens the check-in screen for the operation that failed.
        activityHost.finishFlow(true)
        openFragment(((activity as AlarmFragmentFactory)).createCheckInFragment(operation), true)
    }

    override fun showGenericError() {
        navigateBack()
    }

    override fun showPinIncorrect() {
        checkInEnterPinBinding.textViewInstruction.setText(R.string.safety_button_incorrect_pin)
    }

    override fun setProgress(progress: Float) {
        // Converts a fraction to whole percent by truncation: 0.257 becomes 25.
        checkInEnterPinBinding.progressCountDown.setProgress((progress * 100).toInt())
    }

    /**
     * Only restores the instruction text. The field itself is emptied separately by scheduleRetry.
     */
    override fun clearPin() {
        checkInEnterPinBinding.textViewInstruction.setText(R.string.safety_button_check_in_enter_pin_to_confirm)
    }

    override fun scheduleRetry(delay: Long) {
        val editText = checkInEnterPinBinding.editTextPin
        // Clearing the text fires the watcher added in onViewCreated again.
        editText.postDelayed({ editText.setText("") }, delay)
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    companion object Factory {
        fun create(operation: NotificationAction, checkInId: Int, editedCheckIn: PelreRelCheckInRequestModel? = null): CheckInEnterPinFragment {
            return CheckInEnterPinFragment().also {
                // The parcelable is added only when it is non-null, so createPresenter reads null
                // for EDITED_CHECK_IN otherwise.
                it.arguments = bundleOf("OPERATION_ID" to operation.ordinal, "CHECK_IN_ID" to checkInId).apply { editedCheckIn?.let { checkInRequest -> putParcelable("EDITED_CHECK_IN", checkInRequest) } }
            }
        }
    }
}
