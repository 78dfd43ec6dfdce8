package scenesheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.dashboard.items.ActionSetDashboardItem
import com.lorvirio.alarmmobile.android.databinding.ScenesActionSheetIconBinding

/**
 * The scene sheet's header: the scene's icon tinted with its colour and its name, as the scene
 * run dialog (ExecuteActionSetDialogFragment) shows them.
 */
class ActionSheetHeaderDelegate :
        AdapterDelegate<ActionSetDashboardItem, ActionSheetHeaderDelegate.HeaderViewHolder>(ActionSetDashboardItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HeaderViewHolder(ScenesActionSheetIconBinding.inflate(inflater, parent, false))
    }

    override fun bind(model: ActionSetDashboardItem, viewHolder: HeaderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: ActionSetDashboardItem, newItem: ActionSetDashboardItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ActionSetDashboardItem, newItem: ActionSetDashboardItem) =
            oldItem.actionSet.actionSetId == newItem.actionSet.actionSetId

    inner class HeaderViewHolder(
            private val binding: ScenesActionSheetIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // The item's title resource is the icon of the scene's alias, its icon resource the colour.
        fun bind(item: ActionSetDashboardItem) = with(binding) {
            sceneGlyph.setImageResource(item.titleResource)
            sceneGlyph.setColorFilter(item.getIconResource(root.context))
            sceneName.text = item.label
        }
    }
}
