/*
 * Shows one row per switch presentable and reports each button tap to a listener as a switch id
 * plus ON or OFF. Binding sets the row's icon and name, plus accessibility texts for the name and
 * both buttons. It also styles both buttons from the presentable's button group. The enabled flag
 * decides whether the buttons accept taps.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.switches.ui.presentable.SwitchButton
import app.switches.presentation.SwitchState as SwitchButtonType
import com.lorvirio.alarmmobile.android.feature.switches.ui.presentable.SwitchItemPresentable
import com.lorvirio.alarmmobile.android.feature.switches.ui.presentable.SwitchOnOffButtonsGroup
import com.lorvirio.alarmmobile.android.util.setTint
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView

class SwitchesRecyclerViewAdapter(private val clickListener: ButtonClickListener) : RecyclerView.Adapter<SwitchesRecyclerViewAdapter.SwitchesViewHolder>() {

    /**
     * The "all switches" row built by SwitchPresentableHelper reports taps with switch id -1.
     */
    interface ButtonClickListener {
        fun onButtonClicked(switchId: Int, buttonClicked: SwitchButtonType)
    }

    /**
     * It is read on every count and bind. Assigning a new list does not refresh the view by
     * itself, so a notify call must follow.
     */
    var switchesAdapterItems: List<SwitchItemPresentable> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchesViewHolder {
        val itemRowView = LayoutInflater.from(parent.context).inflate(R.layout.switch_row_item, parent, false)
        return SwitchesViewHolder(itemRowView)
    }

    override fun getItemCount() = switchesAdapterItems.size

    override fun onBindViewHolder(holder: SwitchesViewHolder, position: Int) {
        // Every bind resets the icon, texts, styles and click listeners, so a recycled row keeps
        // nothing from its previous item.
        holder.bind(switchesAdapterItems[position], clickListener)
    }

    inner class SwitchesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The child views are looked up once per holder and reused across binds.
         */
        private val iconView = itemView.findViewById<ImageView>(R.id.device_row_icon)
        private val nameView = itemView.findViewById<AlarmTextView>(R.id.device_row_name)
        private val onButtonView = itemView.findViewById<ImageButton>(R.id.device_row_on_button)
        private val offButtonView = itemView.findViewById<ImageButton>(R.id.device_row_off_button)

        fun bind(switchPresentable: SwitchItemPresentable, clickListener: ButtonClickListener) {
            // set device icon
            iconView.setImageResource(switchPresentable.iconResource)

            // set device name
            val switchName = switchPresentable.switchName
            val enabled = switchPresentable.enabled
            val switchId = switchPresentable.switchId
            nameView.text = switchName

            val resources = itemView.resources
            // The name's description reports the current on/off state, with the switch name passed
            // as the format argument.
            nameView.contentDescription = resources.getString(getSwitchNameContentDescription(switchPresentable.buttonsGroup), switchName)

            onButtonView.contentDescription = resources.getString(R.string.switch_accessibility_turn_on, switchName)
            offButtonView.contentDescription = resources.getString(R.string.switch_accessibility_turn_off, switchName)

            // set buttons background
            val buttonsGroup = switchPresentable.buttonsGroup

            // Each click lambda captures the local switchId, so a tap reports the item bound at
            // that moment. The button style comes only from buttonsGroup, not from enabled.
            offButtonView.bind(buttonsGroup.offButton)
            offButtonView.isEnabled = enabled
            offButtonView.setOnClickListener {
                clickListener.onButtonClicked(switchId, SwitchButtonType.OFF)
            }


            onButtonView.bind(buttonsGroup.onButton)
            onButtonView.isEnabled = enabled
            onButtonView.setOnClickListener {
                clickListener.onButtonClicked(switchId, SwitchButtonType.ON)
            }
        }

        /**
         * Applies one SwitchButton look in order: background, then icon, then the tint color
         * resource passed to setTint.
         */
        private fun ImageButton.bind(switchButton: SwitchButton) {
            setBackgroundResource(switchButton.backgroundResource)
            setImageResource(switchButton.iconResource)
            setTint(switchButton.iconTint)
        }

        /**
         * The four named groups get matching texts, and every other group falls through to the
         * disabled-none text.
         */
        @StringRes
        private fun getSwitchNameContentDescription(buttonGroup: SwitchOnOffButtonsGroup): Int {
            return when (buttonGroup) {
                SwitchOnOffButtonsGroup.OnSelected -> R.string.switch_accessibility_turned_on
                SwitchOnOffButtonsGroup.OffSelected -> R.string.switch_accessibility_turned_off
                SwitchOnOffButtonsGroup.NoneSelected -> R.string.switch_accessibility_turned_none
                SwitchOnOffButtonsGroup.Disabled.OnSelected -> R.string.switch_accessibility_disabled_turned_on
                SwitchOnOffButtonsGroup.Disabled.OffSelected -> R.string.switch_accessibility_disabled_turned_off
                else -> R.string.switch_accessibility_disabled_turned_none
            }
        }
    }
}
