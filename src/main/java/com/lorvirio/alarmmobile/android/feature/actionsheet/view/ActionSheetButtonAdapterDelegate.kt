/*
 * Renders ActionSheetButtonModel entries as buttons in a delegate-based RecyclerView adapter.
 * createViewHolder inflates the button layout, bind passes each model to the inner view holder,
 * and the two comparison methods drive list diffing. Each time a row is bound, the view holder
 * copies the text, color, tint, enabled state and a click handler onto the root view.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.asString
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetButtonBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel

class ActionSheetButtonAdapterDelegate :
    AdapterDelegate<ActionSheetButtonModel, ActionSheetButtonAdapterDelegate.ActionSheetButtonViewHolder>(
        ActionSheetButtonModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve against it.
        val view = BaseActionSheetButtonBinding.inflate(inflater, parent, false)

        return ActionSheetButtonViewHolder(view)
    }

    override fun bind(
        model: ActionSheetButtonModel,
        viewHolder: ActionSheetButtonViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: ActionSheetButtonModel,
        newItem: ActionSheetButtonModel
    ): Boolean {
        // Only the text is compared, so two models with equal text are treated as having the same
        // contents.
        return oldItem.text == newItem.text
    }

    override fun areItemsTheSame(
        oldItem: ActionSheetButtonModel,
        newItem: ActionSheetButtonModel
    ): Boolean {
        // Item identity relies on the model's own equals, so whether an edited button counts as
        // the same item depends on how ActionSheetButtonModel defines equality.
        return oldItem == newItem
    }

    inner class ActionSheetButtonViewHolder(
        private val baseActionSheetButtonBinding: BaseActionSheetButtonBinding
    ) : RecyclerView.ViewHolder(baseActionSheetButtonBinding.root) {

        fun bind(item: ActionSheetButtonModel) {
            baseActionSheetButtonBinding.root.apply {
                text = item.text.asString(context)
                setTextColor(item.textColor)
                backgroundTintList = item.backgroundTint
                // The listener is replaced on every bind, so a recycled row never fires the
                // previous model's callback. Haptic feedback plays before the model's listener
                // runs.
                setOnClickListener {
                    baseActionSheetButtonBinding.root.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY
                    )
                    item.listener.invoke(it)
                }
                // Android does not deliver touch clicks to a disabled view, so a disabled button
                // keeps its listener but does not react.
                isEnabled = item.isEnabled
            }
        }
    }
}
