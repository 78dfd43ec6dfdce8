/*
 * A bottom-sheet dialog that collects negative feedback on a chatbot message: a free-text comment
 * plus "not helpful" and "inaccurate" switches. newInstance stores the message id, the interaction
 * ids and the listener's tag in the fragment arguments. Every dismissal sends result code 2 under
 * request code 1. putExtraArgs then copies the stored arguments and the collected answers into the
 * result intent. ChatbotPresenterImpl.onActivityResult matches on these same codes 1 and 2.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.adapter.kbmessage

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import databinding.NegativeFeedbackBinding
import app.dialog.DialogListener as TaggedListener

class NegativeFeedbackDialogFragment : AlarmBottomSheetDialogFragment() {

    companion object {

        private const val MESSAGE_ID = "MESSAGE_ID"
        private const val INTERACTION_ID_LIST = "INTERACTION_ID_LIST"
        private const val TARGET_FRAGMENT = "TARGET_FRAGMENT"
        private const val FEEDBACK_MESSAGE = "FEEDBACK_MESSAGE"
        private const val IS_HELPFUL = "IS_HELPFUL"
        private const val IS_ACCURATE = "IS_ACCURATE"

        /**
         * The listener itself is not kept, only its listenerTag, which getRequestKey later returns
         * as the result key.
         */
        fun newInstance(messageId: Int, interactionIds: List<String>, listener: TaggedListener):
            NegativeFeedbackDialogFragment {
            val args = Bundle().apply {
                putInt(MESSAGE_ID, messageId)
                putStringArrayList(INTERACTION_ID_LIST, ArrayList(interactionIds))
                putString(TARGET_FRAGMENT, listener.listenerTag)
            }
            return NegativeFeedbackDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * These defaults stay in place unless submit is pressed, so a cancelled dialog reports an
     * empty message with helpful and accurate both true.
     */
    private var feedbackMessage = ""
    private var isHelpful = true
    private var isAccurate = true
    private var binding: NegativeFeedbackBinding? = null

    override fun createContentView(): View {
        // A blank View stands in when onCreateView has not yet inflated the binding.
        return binding?.root ?: View(context)
    }

    override fun getRequestCode(): Int = 1

    override fun getRequestKey(): String {
        // Returns an empty key when no tag was stored.
        return arguments?.getString(TARGET_FRAGMENT) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NegativeFeedbackBinding.inflate(inflater, container, false).apply {
            espcfgbCancel.setOnClickListener {
                onCancelClick()
            }
            espcfgbSubmit.setOnClickListener {
                onSubmitClick()
            }
        }
        return requireNotNull(binding).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancel and submit both end in dismiss, so a result is sent either way.
        sendResult(2)
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onSubmitClick() {
        feedbackMessage = binding?.espcfgEtFeedback?.text.toString()
        // The switches ask the negative question, so their checked state is inverted: a checked
        // "not helpful" switch yields isHelpful false.
        isHelpful = !requireNotNull(binding).espcfgShNotHelpful.isChecked
        isAccurate = !requireNotNull(binding).espcfgShInaccurate.isChecked
        dismiss()
    }

    override fun putExtraArgs(intent: Intent) {
        super.putExtraArgs(intent)
        // Bundle.getInt returns 0 for a missing key; the elvis 0 covers only a null arguments
        // bundle.
        intent.putExtra(MESSAGE_ID, arguments?.getInt(MESSAGE_ID) ?: 0)
        intent.putStringArrayListExtra(INTERACTION_ID_LIST, arguments?.getStringArrayList(INTERACTION_ID_LIST))
        intent.putExtra(FEEDBACK_MESSAGE, feedbackMessage)
        intent.putExtra(IS_HELPFUL, isHelpful)
        intent.putExtra(IS_ACCURATE, isAccurate)
    }
}
