/*
 * Shows header rows and rule cards in a RecyclerView and forwards the user's taps to a Listener.
 * updateItems diffs the new list against the current one through DiffCallback, swaps in the list
 * and the read-only flag, and then dispatches the changes. The dispatched binds read the new items
 * and flag when filling each card. A card shows either a configure button or the editing controls,
 * and its enabled state depends on the read-only flag, the rule-limit flag and whether the rule is
 * enabled.
 */
package app.raldeto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.StringResources
import app.ui.ViewUtils
import app.ui.binding2.RaldeToHeaderBinding
import app.ui.binding2.RaldeToRuleCardBinding
import app.res.ColorRes
import app.util2.ResourceCollections
import app.util4.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects.RaldeToRuleItem
import compat.ContextColors

class RaldeToRuleAdapter(
    private var items: List<ListItem>,
    private var readOnly: Boolean,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The diff is computed before items is replaced, because DiffCallback must see the old list.
     * Both fields are assigned before dispatchUpdatesTo, so any rebinds it triggers read the new
     * list and the new read-only flag.
     */
    fun updateItems(newList: List<ListItem>, isReadOnly: Boolean) {
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                items,
                newList
            )
        )

        items = newList
        readOnly = isReadOnly

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when over the sealed ListItem is exhaustive, so each item maps to one of the two ids
     * that onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.Header -> VIEW_TYPE_HEADER
            is ListItem.RuleItem -> VIEW_TYPE_ITEM
        }
    }

    /**
     * The holder type checks skip binding if a holder of the other kind is ever passed for a
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ListItem.Header -> {
                if (holder is HeaderViewHolder) {
                    holder.bindHeaderText(item.headerText)
                }
            }
            is ListItem.RuleItem -> {
                if (holder is RuleViewHolder) {
                    holder.bind(item.rule, listener, readOnly, item.isAtRuleLimit)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = RaldeToHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = RaldeToRuleCardBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                RuleViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    class HeaderViewHolder(private val binding: RaldeToHeaderBinding) :
        ViewHolder(binding.root) {
        fun bindHeaderText(headerText: String) {
            binding.raldeToInformation.text = headerText
        }
    }

    /**
     * Both subclasses are data classes, so DiffCallback.areContentsTheSame compares every
     * property. For a RuleItem that includes isAtRuleLimit, so a change in the limit flag alone
     * counts as a content change and rebinds the card.
     */
    sealed class ListItem {
        data class RuleItem(val rule: RaldeToRuleItem, val isAtRuleLimit: Boolean) : ListItem()
        data class Header(val headerText: String) : ListItem()
    }

    class RuleViewHolder(private val binding: RaldeToRuleCardBinding) :
        ViewHolder(binding.root) {
        fun bind(
            item: RaldeToRuleItem,
            listener: Listener,
            isReadOnly: Boolean,
            isAtRuleLimit: Boolean
        ) {
            // Every view property is set on each bind because holders are recycled between default
            // and ordinary rules.
            binding.ruleNameText.text = item.header
            val context = binding.root.context
            val actionStyle = ResourceCollections.armingStateItemResourcesCollection(context, false)
                .getItemResources(item.armingStateType)
            binding.armTypeText.text = getArmStateText(context, item.armingStateType)
            binding.armTypeIcon.setImageResource(actionStyle.icon)
            // The tint is reset to the arming-state colour on every bind, which undoes any gray
            // left from a recycled disabled card before the check below may apply it again.
            ColorUtils.setDrawableTint(binding.armTypeIcon, actionStyle.color)

            // set visibility
            binding.daysText.visibility = if (!item.isDefaultRule) View.VISIBLE else View.GONE
            binding.ruleDescText.visibility = if (!item.isDefaultRule) View.VISIBLE else View.GONE
            binding.ruleEditIcon.visibility = if (!item.isDefaultRule) View.VISIBLE else View.GONE
            binding.ruleDeleteIcon.visibility = if (!item.isDefaultRule) View.VISIBLE else View.GONE
            binding.ruleToggle.visibility = if (!item.isDefaultRule) View.VISIBLE else View.GONE
            binding.configureButton.visibility = if (item.isDefaultRule) View.VISIBLE else View.GONE

            // Default rules show only the configure button. Its enabled state follows the same
            // rule as the toggle: not read-only, and either below the rule limit or already
            // enabled. For example, at the limit a disabled rule's control is greyed out so no
            // further rule can be turned on, while an enabled rule's control stays usable so it
            // can be turned off.
            if (item.isDefaultRule) {
                ViewUtils.setEnabledState(
                    binding.configureButton,
                    !isReadOnly && (!isAtRuleLimit || item.isEnabled)
                )
                binding.configureButton.setOnClickListener { onConfigureClick(listener, item) }
            } else {
                binding.daysText.text = item.daysText
                binding.ruleDescText.text = item.ruleDescription
                binding.ruleToggle.isChecked = item.isEnabled

                // Disabled ordinary rules override the arming-state tint with gray.
                if (!item.isEnabled) {
                    val gray = ContextColors.getColor(binding.root.context, ColorRes.gray)
                    ColorUtils.setDrawableTint(binding.armTypeIcon, gray)
                }

                ViewUtils.setEnabledState(
                    binding.ruleToggle,
                    !isReadOnly && (!isAtRuleLimit || item.isEnabled)
                )
                binding
                    .ruleToggle
                    .setOnClickListener {
                        onToggleClick(
                            listener,
                            item,
                            binding,
                            this@RuleViewHolder, it
                        )
                    }

                binding.ruleEditIcon.setOnClickListener { onEditClick(listener, item) }
                binding.ruleDeleteIcon.setOnClickListener { onDeleteClick(listener, item) }
                binding.configureButton.setOnClickListener { onConfigureClick(listener, item) }
            }
        }

        /**
         * The stored integer is converted with ArmingState.fromValue, and each state is mapped to
         * its button label string.
         */
        private fun getArmStateText(context: Context, armState: Int): String {
            return context.getString(
                when (ArmingState.fromValue(armState)) {
                    ArmingState.DISARM -> StringResources.arming_button_disarm
                    ArmingState.ARM_STAY -> StringResources.arming_button_arm_stay
                    ArmingState.ARM_AWAY -> StringResources.arming_button_arm_away
                    ArmingState.ARM_NIGHT -> StringResources.arming_button_arm_night
                    ArmingState.UNKNOWN -> StringResources.unknown
                }
            )
        }

        companion object {
            private fun onConfigureClick(listener: Listener, item: RaldeToRuleItem) {
                listener.onConfigureRule(item)
            }

            private fun onToggleClick(
                listener: Listener,
                item: RaldeToRuleItem,
                binding: RaldeToRuleCardBinding,
                viewHolder: RuleViewHolder,
                view: View
            ) {
                // Click listeners on a compound button run after the check state flips, so
                // isChecked here is the state the user just chose.
                val isEnabled: Boolean = binding.ruleToggle.isChecked
                // This position can be RecyclerView.NO_POSITION (-1) when the holder is no longer
                // bound to an adapter position, such as during a removal.
                val position = viewHolder.bindingAdapterPosition
                listener.onRuleToggled(item, isEnabled, position)
            }

            private fun onEditClick(listener: Listener, item: RaldeToRuleItem) {
                listener.onEditRule(item)
            }

            private fun onDeleteClick(listener: Listener, item: RaldeToRuleItem) {
                listener.onDeleteRule(item)
            }
        }
    }

    /**
     * Receives the user's actions on rule cards. Each callback gets the RaldeToRuleItem that was
     * bound when the tap happened. onRuleToggled also gets the new checked state and the holder's
     * adapter position.
     */
    interface Listener {
        fun onRuleToggled(item: RaldeToRuleItem, isEnabled: Boolean, rulePosition: Int)
        fun onEditRule(item: RaldeToRuleItem)
        fun onDeleteRule(item: RaldeToRuleItem)
        fun onConfigureRule(item: RaldeToRuleItem)
    }

    /**
     * These ids link getItemViewType and onCreateViewHolder; any other value makes
     * onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
