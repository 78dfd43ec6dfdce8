/*
 * Builds the expanded contents of two debug dropdown items, real-time updates and a custom OTA
 * retry timer. Each builder inflates a binding, seeds its widgets from DebugFeatureFlags and
 * appends the root to the given parent. Widget listeners write user changes straight back into
 * DebugFeatureFlags and refresh the item's status text through getStatusTextFunc, so the flags
 * object is the state shared with the rest of the debug screen. Each call appends a fresh view, so
 * building twice adds the contents twice.
 */
package com.lorvirio.alarmmobile.android.debug.dropdown

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureCustomOtaTimerContentsBinding
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureRealTimeUpdatesContentsBinding
import com.lorvirio.alarmmobile.android.debug.DebugFeatureFlags
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.android.websocket.SocketSessionInitializer

val buildRealTimeUpdatesDropDown: (LinearLayout, AlarmTextView, DebugFeatureDropDownItem) -> Unit =
    { parent, statusTextView, dropDownItem ->
        val binding = DebugFeatureRealTimeUpdatesContentsBinding
            .inflate(LayoutInflater.from(parent.context))
        binding.realTimeUpdatesToggle.apply {
            // Assigned before the listener is attached, so seeding the initial state neither
            // writes the flag back nor flips shouldClearSession.
            isChecked = DebugFeatureFlags.useRealTimeUpdates
            setOnCheckedChangeListener { _, isChecked ->
                DebugFeatureFlags.useRealTimeUpdates = isChecked
                // Flips rather than sets the value, so turning the toggle on and then off returns
                // shouldClearSession to its starting value.
                dropDownItem.shouldClearSession = dropDownItem.shouldClearSession.not()
                statusTextView.text = dropDownItem.getStatusTextFunc()
            }
        }
        // Display the active token values
        SocketSessionInitializer.getInstance().getTokenPair().let {
            // The pair's second element is shown as the version and the first as the token, with a
            // placeholder when either is null.
            binding.realTimeUpdatesTokenVersion.text = it.second ?: "-"
            binding.realTimeUpdatesToken.text = it.first ?: "N/A"
        }

        parent.addView(binding.root)
    }

private val buildOtaTimerDropDown: (LinearLayout, AlarmTextView, DebugFeatureDropDownItem) -> Unit =
    { parent, statusTextView, dropDownItem ->
        val binding = DebugFeatureCustomOtaTimerContentsBinding
            .inflate(LayoutInflater.from(parent.context))

        binding.otaTimerToggle.apply {
            isChecked = DebugFeatureFlags.useCustomOtaRetryTimer
            setOnCheckedChangeListener { _, isChecked ->
                DebugFeatureFlags.useCustomOtaRetryTimer = isChecked
                statusTextView.text = dropDownItem.getStatusTextFunc()

                binding.enableDisableContent(isChecked)
            }
        }
        binding.enableDisableContent(DebugFeatureFlags.useCustomOtaRetryTimer)

        binding.otaTimerTime.apply {
            setText(DebugFeatureFlags.customOtaRetryTimerTime.toString())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Runs after every edit: empty or non-numeric text such as "" or "1a" stores
                    // 0, while "15" stores 15.
                    DebugFeatureFlags.customOtaRetryTimerTime =
                        binding.otaTimerTime.text.toString().toIntOrNull() ?: 0
                }
            })
        }

        binding.otaTimerDayButton.apply {
            isChecked = DebugFeatureFlags.isCustomOtaTimerTimeDays
            // Clicks only write the flag; each button's checked state is read from the flag once,
            // at build time.
            setOnClickListener {
                DebugFeatureFlags.isCustomOtaTimerTimeDays = true
            }
        }

        binding.otaTimerMinuteButton.apply {
            isChecked = DebugFeatureFlags.isCustomOtaTimerTimeDays.not()
            setOnClickListener {
                DebugFeatureFlags.isCustomOtaTimerTimeDays = false
            }
        }

        parent.addView(binding.root)
    }

private fun DebugFeatureCustomOtaTimerContentsBinding.enableDisableContent(enable: Boolean) {
    listOf(
        otaTimerTime,
        otaTimerDayButton,
        otaTimerMinuteButton
    ).forEach { it.isEnabled = enable }
}
