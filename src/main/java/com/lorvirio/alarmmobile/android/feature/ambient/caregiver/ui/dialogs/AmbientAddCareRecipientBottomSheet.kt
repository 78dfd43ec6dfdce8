package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.AmbientAddCareRecipientBottomSheetBinding
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import app.dialog.DialogListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AmbientAddCareRecipientBottomSheet: AlarmBottomSheetDialogFragment() {

    /**
     * Created on first use in createContentView and reused after that. NONE skips locking, so this
     * must only be touched from one thread.
     */
    private val ambientAddCareRecipientBottomSheetBinding: AmbientAddCareRecipientBottomSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        AmbientAddCareRecipientBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Open the sheet fully expanded rather than at its collapsed peek height, so all three
            // buttons show at once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @Suppress("DEPRECATION")
    override fun createContentView(): View {
        ambientAddCareRecipientBottomSheetBinding.apply {
            existingLoginButton.setOnClickListener {
                // Send the result before dismissing, so the target fragment gets the choice.
                // Cancel sends nothing, so the target gets no result at all.
                launchForResult(RESULT_USE_EXISTING_LOGIN)
                dismiss()
            }
            createNewButton.setOnClickListener {
                launchForResult(RESULT_CREATE_NEW)
                dismiss()
            }
            cancelButton.setOnClickListener {
                //This will cancel the operation entirely
                dismiss()
            }
            return root
        }
    }

    /**
     * Method to return target fragment to send results to
     */
    override fun getRequestKey(): String = arguments?.getString(TARGET_FRAGMENT_KEY) ?: ""

    /**
     * Method to return request code to pass back to target fragment
     */
    override fun getRequestCode(): Int = arguments?.getInt(REQUEST_CODE_KEY) ?: 0

    companion object {

        /**
         * The target fragment tells the two choices apart by these codes, so they must stay
         * distinct.
         */
        const val RESULT_USE_EXISTING_LOGIN = 10
        const val RESULT_CREATE_NEW = 11
        private const val TARGET_FRAGMENT_KEY = "TARGET_FRAGMENT"
        private const val REQUEST_CODE_KEY = "REQUEST_CODE"

        /**
         * Method to create and return new instance of [AmbientAddCareRecipientBottomSheet]
         */
        fun newInstance(listener: DialogListener, requestCode: Int):
                AmbientAddCareRecipientBottomSheet {

            return AmbientAddCareRecipientBottomSheet().apply {
                arguments = Bundle().apply {
                    // The result is routed by the listener's tag. If the arguments are missing,
                    // the empty tag and request code 0 are returned.
                    putString(TARGET_FRAGMENT_KEY, listener.listenerTag)
                    putInt(REQUEST_CODE_KEY, requestCode)
                }
            }

        }
    }
}
