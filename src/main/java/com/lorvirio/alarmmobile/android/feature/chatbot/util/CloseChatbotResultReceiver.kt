/*
 * Lets another component minimize the chatbot bottom sheet by sending any result to this receiver.
 * The Handler on the main Looper makes onReceiveResult run on the main thread.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.util

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.ChatbotBottomSheetBehavior
import java.lang.ref.WeakReference

class CloseChatbotResultReceiver(
    chatbotBottomSheetBehaviorReference: WeakReference<ChatbotBottomSheetBehavior>
) : ResultReceiver(
    Handler(Looper.getMainLooper())
) {
    /**
     * A weak reference, so this receiver does not keep the behavior alive.
     */
    private val behaviorReference = chatbotBottomSheetBehaviorReference

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)

        // The result code and data are ignored. Nothing happens if the behavior has already been
        // collected.
        behaviorReference.get()?.minimize()
    }
}
