/*
 * Shows a switch that turns the chatbot on or off for the current customer. The switch starts from
 * the stored ChatbotPreferences value, and each toggle writes the new value back. Switching off
 * also asks the chatbot controller to hide the chatbot, while switching on shows nothing itself.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment

import android.os.Bundle
import android.view.View
import app.capability.MvpView
import app.chatbot.ChatbotPreferences
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import databinding.ChatbotSettingsFragmentBinding
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding as fragmentViewBinding

class ChatbotSettingsFragment :
    AlarmMvpFragment<LoginCommandHandler, MvpView<AlarmNoPresenter>, AlarmNoPresenter>(LayoutIds.chatbot_settings_fragment),
    MvpView<AlarmNoPresenter> {
    private val viewBinding: ChatbotSettingsFragmentBinding by fragmentViewBinding(ChatbotSettingsFragmentBinding::bind)

    override fun createPresenter(): AlarmNoPresenter = AlarmNoPresenterImpl(appComponent)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(appComponent) {
            // The checked state is assigned before the listener is attached, so loading the stored
            // value does not write it back.
            viewBinding.chatbotToggleSwitch.isChecked =
                ChatbotPreferences(
                    context = context,
                    customerId = customerId,
                ).isChatbotEnabled

            viewBinding.chatbotToggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                saveChatbotEnabled(isChecked)
            }
        }
    }

    fun saveChatbotEnabled(isChecked: Boolean) {
        with(appComponent) {
            // A new ChatbotPreferences is built for each read and each write, keyed by the context
            // and customerId taken from appComponent.
            ChatbotPreferences(
                context = context,
                customerId = customerId,
            ).isChatbotEnabled = isChecked

            if (!isChecked) {
                getChatbotController().hideChatbot()
            }
        }
    }
}
