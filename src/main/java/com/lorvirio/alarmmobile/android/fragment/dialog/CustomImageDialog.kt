/*
 * Shows a dialog with an image, a description and buttons. All of these come from the arguments
 * Bundle that create fills from a CustomImageDialogModel. The keys written in create must match
 * the ones read in createCustomView, where the title string also becomes the image's content
 * description.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.ui.binding2.CustomImageDialogBinding
import app.imagedialog.CustomImageDialogModel

class CustomImageDialog : AlarmDialogFragmentNew() {
    /**
     * Inflated on first use and then kept, so repeated calls to createCustomView on one instance
     * fill and return the same root view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CustomImageDialogBinding.inflate(layoutInflater)
    }

    override fun createCustomView(args: Bundle): View {
        binding.description.text = args.getString("dialog_message")
        binding.image.setImageResource(args.getInt("dialog_image"))
        binding.image.contentDescription = args.getString("title_string")
        return binding.root
    }

    companion object {
        fun create(model: CustomImageDialogModel): CustomImageDialog {
            val dialog = CustomImageDialog()

            val args = Bundle()
            args.putString("tag", model.listenerTag)
            args.putString("title_string", model.title)
            args.putInt("dialog_image", model.imageResource)
            args.putString("dialog_message", model.message)
            args.putInt("request_code", model.requestCode)
            args.putInt(BaseAlarmDialogFragment.positiveButtonKey, model.positiveBtnResId)
            args.putInt(BaseAlarmDialogFragment.negativeButtonKey, model.negativeBtnResId)
            args.putBoolean("cancelable", model.cancelable)
            args.putBoolean("custom_view", true)
            args.putBundle("extra_args", model.extraArgs)

            dialog.arguments = args
            return dialog
        }
    }
}
