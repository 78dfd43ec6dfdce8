/*
 * Turns a list of switch presentables into rows whose icon, name, spoken descriptions and on/off
 * button styles follow each item's buttons group and enabled flag. The list is held by reference
 * in [items], and full binds and payload binds both end in SwitchViewHolder.bind. Each bind
 * replaces both button listeners, so a recycled row reports only the switch it currently shows.
 */
package switchadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.switches.presentation.ButtonsGroup
import app.switches.presentation.DisabledOffGroup
import app.switches.presentation.DisabledOnGroup
import app.switches.presentation.SwitchButtonStyle
import app.switches.presentation.SwitchItemPresentable
import app.switches.presentation.SwitchState
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.setTint
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import switchbuttons.SwitchButtons

/**
 * One row per switch (the switch_row_item layout). A press of a row's on or off button goes to
 * the listener as the switch id and the state asked for.
 */
class SwitchesRecyclerAdapter(
    private val listener: SwitchButtons.SwitchButtonListener
) : RecyclerView.Adapter<SwitchesRecyclerAdapter.SwitchViewHolder>() {

    /**
     * Starts empty, so the adapter reports zero rows until setItems is called.
     */
    private var items: List<SwitchItemPresentable> = emptyList()

    /**
     * Replaces the rows; the caller notifies the adapter.
     */
    fun setItems(switchItems: List<SwitchItemPresentable>) {
        items = switchItems
    }

    /**
     * The row is inflated with attachToRoot false because the RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder =
        SwitchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.switch_row_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        // A full bind reads the row's item straight from the current list.
        holder.bind(items[position])
    }

    /**
     * A payload is the updated item of that row (CardSwitchView.updateSwitch).
     */
    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts, so payloads [a, b] bind b. With no payload, or a last
        // payload that is not a SwitchItemPresentable, the row falls back to items[position].
        val updated = payloads.lastOrNull() as? SwitchItemPresentable
        holder.bind(updated ?: items[position])
    }

    /**
     * An inner class so that the click lambdas can reach the adapter's listener.
     */
    inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        private val iconView = itemView.findViewById<ImageView>(R.id.device_row_icon)
        private val nameView = itemView.findViewById<AlarmTextView>(R.id.device_row_name)
        private val onButtonView = itemView.findViewById<ImageButton>(R.id.device_row_on_button)
        private val offButtonView = itemView.findViewById<ImageButton>(R.id.device_row_off_button)

        fun bind(item: SwitchItemPresentable) {
            iconView.setImageResource(item.iconResource)
            nameView.text = item.switchName
            val resources = itemView.resources
            // The name's spoken description combines the switch's state text (from describe) with
            // the switch name as the string's format argument.
            nameView.contentDescription = resources.getString(describe(item.buttonsGroup, item.enabled), item.switchName)
            onButtonView.contentDescription = resources.getString(R.string.switch_accessibility_turn_on, item.switchName)
            offButtonView.contentDescription = resources.getString(R.string.switch_accessibility_turn_off, item.switchName)

            // The id is copied out of the item so that each click lambda reports the switch bound
            // at this moment.
            val switchId = item.switchId
            offButtonView.style(item.buttonsGroup.offButton)
            // A disabled button gets no click events, so the listener below fires only while the
            // item is enabled.
            offButtonView.isEnabled = item.enabled
            offButtonView.setOnClickListener { listener.onSwitchButtonClicked(switchId, SwitchState.OFF) }
            onButtonView.style(item.buttonsGroup.onButton)
            onButtonView.isEnabled = item.enabled
            onButtonView.setOnClickListener { listener.onSwitchButtonClicked(switchId, SwitchState.ON) }
        }

        /**
         * Sets background, icon and icon tint together, so a recycled button keeps none of the
         * previous row's look.
         */
        private fun ImageButton.style(style: SwitchButtonStyle) {
            setBackgroundResource(style.backgroundResource)
            setImageResource(style.iconResource)
            setTint(style.iconTint)
        }

        /**
         * The first branch that matches decides. An enabled item in EnabledOnGroup gives
         * turned_on, and an enabled item in any other group besides EnabledOffGroup gives
         * turned_none. A disabled item is checked against the two disabled groups, and any other
         * disabled item, EnabledOnGroup included, reaches the last branch.
         */
        @StringRes
        private fun describe(group: ButtonsGroup, enabled: Boolean): Int = when {
            group == ButtonsGroup.EnabledOnGroup && enabled -> R.string.switch_accessibility_turned_on
            group == ButtonsGroup.EnabledOffGroup && enabled -> R.string.switch_accessibility_turned_off
            enabled -> R.string.switch_accessibility_turned_none
            group == DisabledOnGroup -> R.string.switch_accessibility_disabled_turned_on
            group == DisabledOffGroup -> R.string.switch_accessibility_disabled_turned_off
            else -> R.string.switch_accessibility_disabled_turned_none
        }
    }
}
