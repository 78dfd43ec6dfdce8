/*
 * Shows a cancelable dialog of location tips, built with MaterialDialogs around an inflated custom
 * layout. Its window gets a fixed width from a dimension resource, a wrapped height and a
 * rounded-rectangle background. It can be closed by its close button or by cancelling.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import app.ui.binding2.AmbientLocationTipsDialogBinding
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.resources2.DimenRes
import app.resources2.DrawableResources

class AmbientLocationTipsDialog : AlarmDialogFragmentNew() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is passed because the dialog, not a container, hosts this view.
        val binding = AmbientLocationTipsDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        val dialog = MaterialDialog.Builder(requireContext())
            .customView(binding.root, false)
            .cancelable(true)
            .build()

        //Set dialog size
        dialog.window?.apply {
            // The width must be set on the window after `build()`; the height wraps the tips
            // content.
            setLayout(resources.getDimensionPixelSize(DimenRes.ambient_location_tips_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(DrawableResources.rectangle_rounded_corner)
        }

        return dialog
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(v: View) {
        // `dialog` is nullable on a dialog fragment, so the call is skipped when no dialog is
        // shown.
        dialog?.dismiss()
    }
}
