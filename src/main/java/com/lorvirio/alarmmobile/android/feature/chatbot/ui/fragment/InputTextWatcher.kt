/*
 * Updates the chat input area on every text change. Text that is not blank turns the send button
 * blue and enables it, while blank text turns it gray and disables it. Separately, any non-empty
 * text shows the vertical guideline and the content view, and empty text hides them.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.res.ColorRes
import f8.ColorResources
import androidx.core.content.ContextCompat
import x8.ChatbotChatFragmentBinding

class InputTextWatcher(val binding: ChatbotChatFragmentBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // No-op
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank and empty differ here: "   " counts as blank, so the button is gray and disabled,
        // yet the views below become visible because the text is not empty.
        if (s.toString().isNotBlank()) {
            binding.sendButton.setColorFilter(ContextCompat.getColor(binding.root.context, ColorResources.adc_accent_blue))
            binding.sendButton.isEnabled = true
        } else {
            binding.sendButton.setColorFilter(ContextCompat.getColor(binding.root.context,
                ColorRes.gray_60))
            binding.sendButton.isEnabled = false
        }

        if (s.toString().isNotEmpty()) {
            binding.guidelineTextFieldVertical.setVisibility(View.VISIBLE)
            binding.contentView.setVisibility(View.VISIBLE)
        }

        else {
            binding.guidelineTextFieldVertical.setVisibility(View.GONE)
            binding.contentView.setVisibility(View.GONE)
        }
    }
}
