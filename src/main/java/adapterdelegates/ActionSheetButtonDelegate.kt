/*
 * Adapts ActionSheetButton models to RecyclerView rows for an action sheet. Each row's button is
 * inflated from BaseActionSheetButtonBinding, and the inner view holder copies the model's text,
 * colors, enabled flag and click handler onto that button.
 */
package adapterdelegates

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import app.adapter.delegate.AdapterDelegate
import app.res.ColorRes
import app.ui.asString
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetButtonBinding

class ActionSheetButtonDelegate() :
    AdapterDelegate<ActionSheetButton, ActionSheetButtonDelegate.ActionSheetButtonViewHolder>(
        ActionSheetButton::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActionSheetButtonViewHolder(
            BaseActionSheetButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun areContentsTheSame(oldItem: ActionSheetButton, newItem: ActionSheetButton): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity uses full equality, so a button whose text or color changes is treated as a removed
     * row plus a new row, not updated in place.
     */
    override fun areItemsTheSame(oldItem: ActionSheetButton, newItem: ActionSheetButton): Boolean {
        return oldItem == newItem
    }

    override fun bind(model: ActionSheetButton, viewHolder: ActionSheetButtonViewHolder) {
        viewHolder.bindItem(model)
    }

    inner class ActionSheetButtonViewHolder(private val baseActionSheetButtonBinding: BaseActionSheetButtonBinding) :
        RecyclerView.ViewHolder(baseActionSheetButtonBinding.root) {
        fun bindItem(item: ActionSheetButton) {
            baseActionSheetButtonBinding.root.apply {
                text = item.text.asString(context)
                setTextColor(item.textColor)
                backgroundTintList = item.backgroundTint
                // A transparent tint would still draw the default background, so clear it explicitly
                if (item.backgroundTint
                        .getColorForState(intArrayOf(android.R.attr.state_enabled), -1) == context.getColor(
                        ColorRes.transparent
                    )
                ) {
                    setBackgroundColor(context.getColor(ColorRes.transparent))
                }
                // The listener is replaced on every bind, so a recycled holder only ever calls the
                // current item's onClick. Haptic feedback fires before the model's handler runs.
                setOnClickListener { v ->
                    baseActionSheetButtonBinding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    item.onClick(v)
                }
                isEnabled = item.enabled
            }
        }
    }

}
