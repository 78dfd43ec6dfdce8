/*
 * Screen that lets the user cancel a command. newInstance stores the command id, customer id and
 * device name in the arguments. The button sends the stored command id, together with the active
 * customer id, to the presenter, which then calls finishWithResult. That method hands a bundle
 * with a close flag to restoreState and then clears filters. The customer id comes from the
 * arguments once the view is created, and before that from the inherited value.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.ui

import android.os.Bundle
import android.view.View
import cancelcommand.CancelCommandModel
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.CancelCommandFragmentBinding
import com.lorvirio.alarmmobile.android.feature.commandtimeout.presenter.CancelCommandPresenter
import com.lorvirio.alarmmobile.android.feature.commandtimeout.presenter.CancelCommandPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import com.lorvirio.alarmmobile.android.util.viewBinding

internal class CancelCommandFragment : AlarmMvpFragment<CancelCommandModel, CancelCommandView, CancelCommandPresenter>(
    R.layout.cancel_command_fragment
), CancelCommandView {
    private val binding by viewBinding(CancelCommandFragmentBinding::bind)

    override fun createPresenter(): CancelCommandPresenter {
        return CancelCommandPresenterImpl(
            application = appComponent,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2()
        )
    }

    override fun getTitleId(): Int = R.string.command_failure_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            cancelCommandButton.setOnClickListener {
                // With no arguments a tap does nothing, and a missing EventID is read as 0, the
                // Bundle default.
                arguments?.let { args ->
                    submitCancel(args.getLong("EventID"))
                }
            }
            cancelCommandDescription.text = getString(R.string.command_failure_description)
        }

        // The inherited customer id is used both when the key is absent and when the arguments are
        // null.
        argumentCustomerId = arguments?.getInt("cancel_command_customer_id", super.getCustomerId()) ?: super.getCustomerId()
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun isToolbarEnabled(): Boolean = false

    override fun isCompactLayout(): Boolean = false

    override fun finishWithResult() {
        val bundle = Bundle().apply {
            // The true flag under this key is what goes to restoreState when the screen finishes.
            putBoolean("cancel_command_frag_close", true)
        }
        restoreState(bundle)
        clearFilters()
    }

    private fun submitCancel(eventId: Long) {
        presenter.cancelCommand(activeCustomerId, eventId)
    }

    /**
     * Stays null until onViewCreated assigns it.
     */
    private var argumentCustomerId: Int? = null

    // Customer id from the arguments, or the inherited one until the view is created.
    private val activeCustomerId: Int
        get() = argumentCustomerId ?: super.getCustomerId()

    companion object {
        @JvmStatic
        fun newInstance(commandId: Long, deviceName: String?, customerId: Int): CancelCommandFragment {
            return CancelCommandFragment().apply {
                arguments = Bundle().apply {
                    // These key strings must match the ones read in onViewCreated and the click
                    // listener, or the defaults are used instead.
                    putLong("EventID", commandId)
                    putInt("cancel_command_customer_id", customerId)
                    putString("cancel_command_device_name", deviceName)
                }
            }
        }
    }
}
