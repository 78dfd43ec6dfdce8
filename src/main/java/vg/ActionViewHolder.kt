/*
 * Fills an alarm card from an ActionItem, resolving its string, drawable and color resources
 * through the view's context, and wires the dismiss button to the item's callback.
 */
package vg

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.AlarmCardBinding
import cards.CardItems.ActionItem
import compat.ContextColors
import ui.cardlist.BaseCardHolder

/**
 * Card showing an icon, a title and a description with an optional dismiss action.
 */
@StabilityInferred(parameters = 0)
class ActionViewHolder(private val binding: AlarmCardBinding) : BaseCardHolder<ActionItem>(binding.root, binding.root) {

    fun bind(item: ActionItem) {
        binding.root.context.also { uiContext ->
            binding.title.text = ContextColors.getString(uiContext, item.titleRes)
            binding.description.text = ContextColors.getString(uiContext, item.descriptionRes)
            binding.imageIcon.setImageDrawable(ContextColors.getDrawable(uiContext, item.iconRes))
            binding.imageIcon.setColorFilter(ContextColors.getColor(uiContext, item.iconColorRes))
            // GONE rather than INVISIBLE, so a card that cannot be dismissed reserves no space for
            // the button.
            binding.dismiss.visibility = if (item.isDismissible) View.VISIBLE else View.GONE
        }

        // The listener is replaced on every bind, so a reused holder calls the callback of the
        // item bound last.
        binding.dismiss.setOnClickListener { onActionClick(item, it) }
    }

    companion object {
        private fun onActionClick(item: ActionItem, view: View) {
            // When onDismiss is null the click does nothing.
            item.onDismiss?.invoke()
        }
    }
}
