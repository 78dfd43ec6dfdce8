/*
 * Card holder that shows the item's title while keeping the action label and icon gone; a click on
 * the action container runs onAction, which bindItem clears on every bind.
 */
package ui.cardlist

import android.view.View
import android.widget.ImageView
import app.ui.binding2.ActionCardBinding2
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

/**
 * ViewHolder for action cards (icon + label + title layout).
 */
class ActionCardHolder(
    private val binding: ActionCardBinding2
) : BaseCardHolder<SectionItem.CardActionItem>(
    itemView = binding.root,
    cardView = binding.root
) {
    private var onAction: (() -> Unit)? = null

    init {
        // Registered once per holder; the lambda reads onAction at click time, so a later bind
        // changes what a click does without setting a new listener.
        binding.actionContainer.setOnClickListener { onAction?.invoke() }
    }

    fun bindItem(item: SectionItem.CardActionItem) {
        // No action is bound; the label and icon stay hidden.
        item.action
        // Clearing on each bind stops a recycled holder from running an earlier item's callback;
        // while it is null, a click does nothing.
        onAction = null

        binding.title.setText(item.title)
        val actionLabel = binding.actionLabel
        item.action
        hideLabel(actionLabel, null)
        val actionIcon = binding.actionIcon
        item.action
        hideIcon(actionIcon, null)
    }

    /**
     * Hides the action icon.
     */
    private fun hideIcon(icon: ImageView, action: SectionItem.CardActionItem.CardActionItemAction?) {
        icon.visibility = View.GONE
    }

    /**
     * Hides the action label.
     */
    private fun hideLabel(
        label: AlarmTextView,
        action: SectionItem.CardActionItem.CardActionItemAction?
    ) {
        label.visibility = View.GONE
    }
}
