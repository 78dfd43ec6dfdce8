/*
 * Shows a cancelable error dialog about push notifications, with a "review notifications" positive
 * button and a gray "continue without" negative button. The Factory puts a listener tag and
 * request code into the fragment's arguments, and onCreateDialog passes those arguments with the
 * builder to applyButtons before building. After building, it sets the dialog window to a fixed
 * width and a rounded background.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.resources2.DrawableResources
import app.resources2.StringResources
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.res.ColorRes
import app.pelrerel.res.DimenResources

@StabilityInferred(parameters = 0)
class PelreRelPushNotificationErrorDialog : AlarmDialogFragmentNew() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builderWhite: MaterialDialog.Builder = MaterialDialog.Builder(requireActivity())
            .content(StringResources.safety_button_push_notification_error_message)
            .positiveText(StringResources.safety_button_review_notifications)
            .negativeText(StringResources.safety_button_continue_without)
            .negativeColor(requireActivity().getColor(ColorRes.gray_80))
            .cancelable(true)

        // The arguments are only set when the dialog is made through newInstance; otherwise
        // applyButtons is skipped and the buttons keep only the builder's setup.
        arguments?.apply {
            applyButtons(this, builderWhite)
        }
        // The window is only reachable on the built dialog, so sizing comes after build(); the
        // null check skips it if there is no window.
        return builderWhite.build().apply {
            // Fixed dialog width and rounded background
            window?.apply {
                // The width comes from a fixed dimension resource, while the height wraps the
                // content.
                val maxWidth =
                    resources.getDimensionPixelSize(DimenResources.safety_button_push_notifications_error_dialog_width)
                setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(DrawableResources.rectangle_rounded_corner)
            }
        }
    }

    companion object Factory {
        fun newInstance(listenerTag: String, requestCode: Int): PelreRelPushNotificationErrorDialog {
            return PelreRelPushNotificationErrorDialog().apply {
                // These key names are the only link between the factory and the bundle handed to
                // applyButtons, so renaming one changes what applyButtons receives.
                arguments = Bundle().also { args ->
                    args.putString("tag", listenerTag)
                    args.putInt("request_code", requestCode)
                }
            }
        }
    }
}
