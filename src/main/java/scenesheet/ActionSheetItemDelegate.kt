/*
 * Shows one scene's actions as a list row. bind clears the row's container and adds the single
 * view that ActionSetViews builds for the action set, sized to fill the container. The two flags
 * are fixed when the delegate is made and are given to every row it binds.
 */
package scenesheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.ScenesActionSheetListBinding
import app.util2.ActionSetViews
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet

/**
 * The scene sheet's body: the scene's actions, built as the scene run dialog
 * (ExecuteActionSetDialogFragment) builds them from the action sets response's validity and the
 * global presence permission.
 */
class ActionSheetItemDelegate(
        private val presenceConfigSuccess: Boolean,
        private val showPresence: Boolean
) : AdapterDelegate<ActionSet, ActionSheetItemDelegate.ItemViewHolder>(ActionSet::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ItemViewHolder(ScenesActionSheetListBinding.inflate(inflater, parent, false))
    }

    override fun bind(model: ActionSet, viewHolder: ItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: ActionSet, newItem: ActionSet) = oldItem == newItem

    override fun areContentsTheSame(oldItem: ActionSet, newItem: ActionSet) =
            oldItem.actionSetId == newItem.actionSetId

    inner class ItemViewHolder(
            private val binding: ScenesActionSheetListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(actionSet: ActionSet) = with(binding) {
            // A recycled row still holds the previous scene's view, so without clearing it the new
            // view would be stacked beneath the old one.
            scenesActionSheetList.removeAllViews()
            ActionSetViews.createActionSetPlaceholder(actionSet, root.context, presenceConfigSuccess, showPresence).apply {
                // The layout params are set before addView so the built view fills both the width
                // and the height of the container.
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
            }.run { scenesActionSheetList.addView(this) }
        }
    }
}
