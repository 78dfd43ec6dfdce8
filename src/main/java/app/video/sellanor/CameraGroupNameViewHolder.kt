/*
 * Shows a camera group's name in a row and renames it through a dialog opened on click. Binding
 * and a confirmed dialog both go through applyGroupName, which writes the name into the
 * presentable's camera group, updates the label and calls nameChangedListener with false. The
 * dialog is filled after show() returns, and a NameLengthWatcher on its text field blocks
 * confirming names over 50 characters.
 */
package app.video.sellanor

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.res.StringRes
import app.scenes.ui.PresentableView
import app.ui.binding2.EditTextBinding2
import app.ui.binding2.GroupNameRowBinding
import com.afollestad.materialdialogs.MaterialDialog

class CameraGroupNameViewHolder(
        itemView: View,
        private val defaultGroupName: String,
        private val nameChangedListener: (Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView), PresentableView<CameraGroupNamePresentable> {
    private val binding = GroupNameRowBinding.bind(itemView)

    init {
        binding.groupName.isSelected = true
    }

    //--------------------------------------------------------
    // Dialog management, rules for input
    //--------------------------------------------------------

    private fun onDialogPositive(itemPresentable: CameraGroupNamePresentable, dialog: MaterialDialog, action: com.afollestad.materialdialogs.DialogAction) {
        // The dialog action argument is not used; only the text field matters.
        handleDialogInput(dialog, itemPresentable)
    }

    private fun handleDialogInput(dialog: MaterialDialog, itemPresentable: CameraGroupNamePresentable) {
        dialog.customView?.let { customView ->
            val groupName = EditTextBinding2.bind(customView).editText.text?.toString()
            // A null or empty entry falls back to defaultGroupName before it reaches the model.
            applyGroupName(itemPresentable, if (groupName.isNullOrEmpty()) defaultGroupName else groupName)
        }
    }

    private fun showRenameDialog(itemPresentable: CameraGroupNamePresentable) {
        // The custom layout is reached later through EditTextBinding2 to read and fill its text
        // field.
        val dialog = MaterialDialog.Builder(binding.groupName.context)
                .title(StringResources.camera_group_group_name)
                .customView(LayoutIds.save_camera_group_name_dialog, false)
                .positiveText(StringRes.okay)
                .negativeText(StringRes.generic_dialog_cancel)
                .onPositive { dialog, action -> onDialogPositive(itemPresentable, dialog, action) }
                .show()

        // If the dialog has no custom view, the dialog opens without the current name filled in.
        fillDialog(dialog, itemPresentable)
    }

    //--------------------------------------------------------
    // Setup
    //--------------------------------------------------------

    private fun fillDialog(dialog: MaterialDialog, itemPresentable: CameraGroupNamePresentable) {
        // Runs once per dialog, so each dialog's text field gets exactly one watcher.
        dialog.customView?.let { customView ->
            val editTextBinding = EditTextBinding2.bind(customView)

            // Set text and watch its length
            editTextBinding.editText.setText(itemPresentable.cameraGroup.name)
            addNameWatcher(editTextBinding, dialog)
            // Puts the cursor after the last character so typing appends to the current name.
            editTextBinding.editText.setSelection(editTextBinding.editText.length())

            // Configure keyboard behavior to show on dialog open
            dialog.getWindow()?.setSoftInputMode(5)
        }
    }

    private fun addNameWatcher(editTextBinding: EditTextBinding2, dialog: MaterialDialog) =
            editTextBinding.editText.addTextChangedListener(
                    NameLengthWatcher(dialog, editTextBinding, this))

    private fun applyGroupName(itemPresentable: CameraGroupNamePresentable, groupName: String) {

        // Empty names become defaultGroupName, so a group bound or renamed here never ends up with
        // an empty name.
        val name =
                if (groupName.isEmpty()) {
                    defaultGroupName
                } else {
                    groupName
                }

        // Mutates the camera group object itself, so the new name is seen by anything else holding
        // that object.
        itemPresentable.cameraGroup.name = name

        binding.groupName.text = name

        // Called with false on every bind as well as on every rename.
        nameChangedListener(false)
    }

    override fun bindPresentable(itemPresentable: CameraGroupNamePresentable) {
        // Binding also normalizes the model: a group with an empty name gets defaultGroupName
        // written into it here.
        applyGroupName(itemPresentable, itemPresentable.cameraGroup.name)
        // The click listener captures this presentable, so each rebind replaces it with the
        // current one.
        itemView.setOnClickListener { view ->
            onItemClick(itemPresentable, view)
        }
    }

    private fun onItemClick(itemPresentable: CameraGroupNamePresentable, view: View) {
        showRenameDialog(itemPresentable)
    }

    /**
     * Nested rather than inner, so it takes the holder explicitly to reach its binding for a
     * context.
     */
    class NameLengthWatcher(
            private val dialog: MaterialDialog,
            private val editTextBinding: EditTextBinding2,
            private val holder: CameraGroupNameViewHolder
    ) : TextWatcher {

        //---------------------------------------
        // Unused
        //--------------------------------------

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(text: Editable?) {
            // Example: 50 characters keep the OK button enabled, while 51 disable it and show the
            // too-long error.
            val tooLong = text.toString().length > MAX_CHARACTER_COUNT

            // disable positive button if name is invalid
            dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).isEnabled = !tooLong

            // If too long set an error -- to maximum character count
            editTextBinding.editText.error =
                    if (tooLong)
                        holder.binding.groupName.context.getString(StringResources.camera_group_name_too_long)
                    else
                        null
        }
    }

    companion object {
        /**
         * Longest allowed group name, in characters, checked by NameLengthWatcher.
         */
        private const val MAX_CHARACTER_COUNT = 50
    }
}
