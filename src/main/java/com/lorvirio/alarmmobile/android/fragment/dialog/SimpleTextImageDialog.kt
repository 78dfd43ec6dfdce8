package com.lorvirio.alarmmobile.android.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import app.image.ImageUrl
import app.ui.binding2.SimpleTextImageDialogBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * A dialog that shows some Text and an Image.
 */
class SimpleTextImageDialog : AlarmDialogFragmentNew() {

    /**
     * Built on first access with no locking. Lazy, because layoutInflater is only read once the
     * fragment needs the binding.
     */
    val binding: SimpleTextImageDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        SimpleTextImageDialogBinding.inflate(layoutInflater)
    }

    private fun bindArgs(args: Bundle) {
        // When modalInformation is null, the stored strings are null and these views show empty
        // text.
        binding.name.text = args.getString("device_name")
        binding.title.text = args.getString("title_string")
        binding.body.text = args.getString("message_string")
        val imageLocation: String? = args.getString("dialog_image_location")
        val image = binding.image
        // With no image location nothing is loaded, and the view keeps what the layout gives it.
        if (imageLocation != null) {
            val imageUrl = ImageUrl.create(imageLocation)
            imageUrl.asDrawableFrom(this).intoView(image)
        }
        // The title doubles as the image's content description.
        image.contentDescription = args.getString("title_string")
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = MaterialDialog.Builder(requireActivity())
        val args = arguments
        // Without arguments the dialog is built with no custom view, button colour, positive label
        // or cancelable setting.
        if (args != null) {
            bindArgs(args)
            builder.customView(binding.root, false)
                .positiveColor(createColorScheme().accountInfo.getActionColor(requireContext()))
                .positiveText(args.getInt(BaseAlarmDialogFragment.positiveButtonKey))
                .cancelable(args.getBoolean("cancelable"))
        }
        return builder.build()
    }

    companion object {

        /**
         * Creates a new instance of the SimpleTextImageDialog
         * @param tag the string that identifies what request asked for the dialog
         * @param requestCode the requestcode
         * @param camera the installing camera that the information originated from
         * @param positiveButtonKey the string resource to show on the positive button
         * @param isCancelable true if we should allow the dialog to be dismissed
         */
        fun newInstance(tag: String, requestCode: Int, camera: InstallingCamera, positiveButtonKey: Int, isCancelable: Boolean): SimpleTextImageDialog {
            val dialog = SimpleTextImageDialog()
            val args = Bundle()
            args.putString("tag", tag)
            args.putString("title_string", camera.modalInformation?.title)
            args.putString("dialog_image_location", camera.modalInformation?.imageUrl)
            args.putString("message_string", camera.modalInformation?.body)
            args.putInt("request_code", requestCode)
            args.putInt(BaseAlarmDialogFragment.positiveButtonKey, positiveButtonKey)
            args.putBoolean("cancelable", isCancelable)
            args.putString("device_name", camera.deviceName)

            dialog.arguments = args

            return dialog
        }
    }
}
