/*
 * Draws thermostat setting rows in action sheets. Each row is one
 * ThermostatActionSheetSettingRowItemModel, shown as a name, an icon that may be tinted, and a
 * check mark when selected. The diff checks decide row identity from its visible fields and decide
 * changed content from model equality. The view holder also turns a row tap into the sheet's
 * dismiss callback.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.sheet.viewholder.ItemActionListener
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration
import databinding.ActionSheetSettingRowBinding
import app.util4.ColorUtils

@StabilityInferred(parameters = 0)
class ThermostatSettingRowAdapter :
    AdapterDelegate<ThermostatActionSheetSettingRowItemModel, ThermostatSettingRowAdapter.ThermostatSettingViewHolder>(
        ThermostatActionSheetSettingRowItemModel::class.java
    ) {
    override fun areContentsTheSame(
        oldItem: ThermostatActionSheetSettingRowItemModel,
        newItem: ThermostatActionSheetSettingRowItemModel
    ) = oldItem == newItem

    /**
     * Two rows count as the same item only when icon, name, tint and settingId all match. A change
     * in any of these makes the row count as removed and re-added, not updated.
     */
    override fun areItemsTheSame(
        oldItem: ThermostatActionSheetSettingRowItemModel,
        newItem: ThermostatActionSheetSettingRowItemModel
    ) = oldItem.icon == newItem.icon &&
            oldItem.name == newItem.name &&
            oldItem.iconTint == newItem.iconTint &&
            oldItem.settingId == newItem.settingId

    override fun createViewHolder(parent: ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated with the parent's layout params but not attached to the parent. The
        // RecyclerView attaches it itself.
        val layoutInflaterBinding = ActionSheetSettingRowBinding.inflate(layoutInflater, parent, false)
        return ThermostatSettingViewHolder(layoutInflaterBinding)
    }

    override fun bind(
        model: ThermostatActionSheetSettingRowItemModel,
        viewHolder: ThermostatSettingViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Marked DividerDecoration.DividerExempt, and it handles selection and click callbacks through
     * ItemActionListener.
     */
    inner class ThermostatSettingViewHolder(private val binding: ActionSheetSettingRowBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root), ItemActionListener,
        DividerDecoration.DividerExempt {
        fun bind(item: ThermostatActionSheetSettingRowItemModel) {
            binding.apply {
                name.text = item.name
                icon.setImageResource(item.icon)
                // A tint value of 0 means no tint, so the icon keeps the drawable's own colours.
                if (item.iconTint != 0) ColorUtils.setDrawableTint(
                    icon,
                    item.iconTint
                )
            }
        }

        /**
         * Sets the root's selected state and shows the check mark only for the selected row. GONE,
         * not INVISIBLE, means the check takes no space when hidden.
         */
        override fun setSelected(isSelected: Boolean) {
            binding.root.isSelected = isSelected
            binding.selectionCheck.visibility =
                if (isSelected) View.VISIBLE else View.GONE
        }

        /**
         * A tap anywhere on the row calls the listener. Setting it again replaces the earlier
         * click listener.
         */
        override fun setOnDismissListener(listener: () -> Unit) {
            binding.root.setOnClickListener { listener.invoke() }
        }
    }
}
