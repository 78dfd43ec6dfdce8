package viewholders

import androidx.recyclerview.widget.RecyclerView

import databinding.AddFamilyMemberBottomSheetActionItemBinding

/**
 * A [ViewHolder] for an add family member bottom sheet action item
 *
 * @property addFamilyMemberBottomSheetActionItemBinding
 */
class AddFamilyMemberViewHolder(
    val addFamilyMemberBottomSheetActionItemBinding: AddFamilyMemberBottomSheetActionItemBinding
) : RecyclerView.ViewHolder(addFamilyMemberBottomSheetActionItemBinding.root)
