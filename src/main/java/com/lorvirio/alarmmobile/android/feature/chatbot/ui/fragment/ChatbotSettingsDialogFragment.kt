/*
 * Shows a bottom sheet that offers to turn on the chatbot for one customer. newInstance puts
 * customerId, tag and requestCode into the arguments, and onCreate reads them back. Confirming
 * saves the enabled flag in that customer's settings store, dismisses the sheet and sends result 1
 * under the stored tag and request code. Closing only dismisses and sends no result.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import app.chatbot.ChatbotPreferences as ChatbotSettingsStore
import x8.ChatbotSettingsBinding

class ChatbotSettingsDialogFragment : AlarmBottomSheetDialogFragment() {

    /**
     * Inflated on first use in createContentView; no synchronization is used, so it must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChatbotSettingsBinding.inflate(layoutInflater)
    }

    /**
     * These keep their defaults of 0, empty and 0 when the fragment has no arguments.
     */
    private var customerId: Int = 0
    private var tag: String = ""
    private var requestCode: Int = 0

    companion object {
        fun newInstance(customerId: Int, tag: String, requestCode: Int): ChatbotSettingsDialogFragment {
            val fragment = ChatbotSettingsDialogFragment()
            val args = Bundle()

            args.putInt("customerId", customerId)
            args.putString("tag", tag)
            args.putInt("requestCode", requestCode)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customerId = it.getInt("customerId")
            tag = it.getString("tag").orEmpty()
            requestCode = it.getInt("requestCode")
        }
    }

    override fun createContentView(): View {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            // With no context the flag is not saved, but the sheet still dismisses and sends
            // result 1.
            context?.let { requireContext ->
                val store = ChatbotSettingsStore(requireContext, customerId)
                store.isChatbotEnabled = true
            }
            dismiss()
            // The result goes to the listener found by getRequestKey, together with
            // getRequestCode.
            sendResult(1)
        }

        return binding.root
    }

    override fun getRequestCode(): Int {
        return requestCode
    }

    override fun getRequestKey(): String {
        return tag
    }
}
