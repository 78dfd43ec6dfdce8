/*
 * Shows the camera group's name in a row and lets the user edit it in a dialog. Binding writes the
 * name, or the default when it is empty, into both the presentable and the label. It also makes
 * the whole row open the dialog. The dialog is prefilled with the name and rejects names over 50
 * characters. On OK it writes the new name back through setGroupName.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.SaveCameraGroupNameBinding
import com.lorvirio.alarmmobile.android.databinding.SaveCameraGroupNameDialogBinding
import app.scenes.ui.PresentableView as UpdatableViewHolder
import app.video.sellanor.CameraGroupNamePresentable

class SaveCameraGroupNameViewHolder(
    itemView: View,
    private val defaultGroupName: String
) : RecyclerView.ViewHolder(itemView), UpdatableViewHolder<CameraGroupNamePresentable> {

    companion object

    internal val binding = SaveCameraGroupNameBinding.bind(itemView)

    init {
        // Selecting the label lets marquee scrolling run, if the layout enables it.
        binding.groupName.isSelected = true
    }

    override fun bindPresentable(itemPresentable: CameraGroupNamePresentable) {
        setGroupName(itemPresentable, itemPresentable.cameraGroup.name)
        // The listener is replaced on each bind, so a recycled holder's click always edits the
        // presentable bound last.
        itemView.setOnClickListener { handleGroupNameClick(itemPresentable) }
    }

    private fun handleGroupNameClick(presentable: CameraGroupNamePresentable) {
        val dialog = MaterialDialog.Builder(binding.groupName.context)
            .title(R.string.camera_group_group_name)
            .customView(R.layout.save_camera_group_name_dialog, false)
            .positiveText(R.string.okay)
            .negativeText(R.string.cancel)
            .onPositive { dialog, _ -> handleDialogPositiveButtonClick(dialog, presentable) }
            .show()

        setupGroupNameDialog(dialog, presentable)
    }

    private fun setupGroupNameDialog(dialog: MaterialDialog, presentable: CameraGroupNamePresentable) {
        dialog.customView?.let {
            val binding = SaveCameraGroupNameDialogBinding.bind(it)
            binding.editText.setText(presentable.cameraGroup.name)
            setGroupNameLengthValidation(binding, dialog)
            with(binding.editText) {
                // Puts the cursor after the last character of the prefilled name.
                setSelection(length())
            }

            //open keyboard on focus
            dialog.window?.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun handleDialogPositiveButtonClick(dialog: MaterialDialog, presentable: CameraGroupNamePresentable) {
        dialog.customView?.let {
            val binding = SaveCameraGroupNameDialogBinding.bind(it)
            val groupName = binding.editText.text?.toString()

            // Null or empty text falls back to defaultGroupName here, and setGroupName does the
            // same for empty, so both paths agree.
            setGroupName(presentable, if (groupName.isNullOrEmpty()) defaultGroupName else groupName)
        }
    }

    private fun setGroupName(presentable: CameraGroupNamePresentable, name: String) {
        // For example, with defaultGroupName "My Cameras", an empty name stores and shows "My
        // Cameras", while any non-empty name is kept as is. The presentable is changed in place,
        // so the edit lives in the shared object.
        with(if (name.isEmpty()) defaultGroupName else name) {
            presentable.cameraGroup.name = this
            binding.groupName.text = this
        }
    }

    private fun setGroupNameLengthValidation(binding: SaveCameraGroupNameDialogBinding, dialog: MaterialDialog) {
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A length of 50 keeps OK enabled, while 51 disables it and shows the error. The
                // check reruns after every edit.
                val isTextTooLong = s.toString().length > 50
                dialog.getActionButton(DialogAction.POSITIVE).isEnabled = !isTextTooLong
                // The qualified binding is the row's binding, not the dialog's local one, and is
                // used only to get a Context for the string.
                binding.editText.error = if (isTextTooLong) this@SaveCameraGroupNameViewHolder.binding.groupName.context.getString(
                    R.string.camera_group_name_too_long) else null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no-op
            }
        })
    }
}
