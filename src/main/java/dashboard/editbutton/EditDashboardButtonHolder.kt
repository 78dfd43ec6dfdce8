/*
 * Binds the model to the single edit button: visible only with write permission, with the model's
 * listener attached either way.
 */
package dashboard.editbutton

import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.ui.binding2.EditButtonFragmentBinding

class EditDashboardButtonHolder(private val binding: EditButtonFragmentBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EditDashboardButtonModel) {

        binding.editDashboardButton.apply {
            isVisible = item.hasWritePermission
            setOnClickListener(item.clickListener)
        }
    }
}
