/*
 * Binds an ArmingItem to an arming card: camera and rule names, a status text, icon and tint
 * driven by the rule state, an optional time line, and a checkbox that reports toggles back
 * through the item. The time line comes from describeArming, which turns the rule's next arming
 * event into an until-time string, a disarmed message or nothing, and the line is hidden when the
 * result is empty. Date and time formatting goes through one lazily created ArmingTimeFormatter
 * per holder.
 */
package vg

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.camera.arming.ScheduleEvent
import app.resources2.StringResources
import app.ui.binding2.ArmingCardBinding
import com.lorvirio.alarmmobile.android.feature.cyvolin.data.RvmArmingEvent
import cards.CardItems.ArmingItem
import qg.ArmingTimeFormatter
import compat.ContextColors
import ui.cardlist.BaseCardHolder

@StabilityInferred(parameters = 0)
class ArmingViewHolder(private val binding: ArmingCardBinding) : BaseCardHolder<ArmingItem>(binding.root, binding.root) {

    /**
     * Built on first use, so a card whose event has no time never creates a formatter.
     */
    private val formatter = lazy { ArmingTimeFormatter(binding.root.context) }

    fun bind(item: ArmingItem) {

        binding.cameraName.text = item.rule.camera
        binding.ruleName.text = item.rule.name

        binding.armingStatus.text = binding.root.context.getString(item.rule.state.featureScreenStateText)
        binding.armingStatus.setTextColor(ContextColors.getColor(binding.root.context, item.rule.state.statusColor))

        binding.armingDrawable.apply {
            setImageDrawable(ContextColors.getDrawable(binding.root.context, item.rule.state.drawableRes))
            setColorFilter(ContextColors.getColor(binding.root.context, item.rule.state.statusColor))
        }
        binding.armingDrawable.setImageDrawable(ContextColors.getDrawable(binding.root.context, item.rule.state.drawableRes))

        val timeTextValue = describeArming(item.rule.nextLabel, binding.root.context)
        if (timeTextValue.isNotEmpty()) {
            binding.timeText.visibility = View.VISIBLE
            binding.timeText.text = timeTextValue
        } else {
            binding.timeText.visibility = View.GONE
        }

        binding.checkbox.apply {
            visibility = if (item.hideCheckbox) View.GONE else View.VISIBLE
            isChecked = item.rule.isSelected

            // setOnClickListener makes the view clickable, so isClickable must be set after it for
            // item.isClickable to take effect.
            setOnClickListener { onToggleClick(item, binding, it) }

            // Controls the user-tappability of the checkbox
            isClickable = item.isClickable
        }
    }

    /**
     * Returns null when the event has no time, letting the caller choose its own fallback text.
     */
    private fun formatUntilTime(event: RvmArmingEvent, context: Context): String? {
        return if(event.eventTime == null) {
            null
        } else {
            context.getString(
                StringResources.camera_arming_until_time,
                getFormatter().formatDate(event.eventTime),
                getFormatter().formatTime(event.eventTime)
            )
        }
    }

    private fun describeArming(event: RvmArmingEvent?, context: Context): String {
        return if(event == null){
            ""
        } else{
            when(ScheduleEvent.fromValue(event.statusChange)) {
                // For scheduled night, stay or away arm events without a time, the disarmed
                // message is shown instead of hiding the line.
                ScheduleEvent.SCHEDULED_PANEL_ARM_NIGHT, ScheduleEvent.SCHEDULED_PANEL_ARM_STAY, ScheduleEvent.SCHEDULED_PANEL_ARM_AWAY -> formatUntilTime(event, context) ?:
                    context.getString(StringResources.arming_command_disarmed_message)
                // NONE yields an empty string, which hides timeText.
                ScheduleEvent.NONE -> ""
                else -> formatUntilTime(event, context) ?: ""
            }
        }
    }

    private fun getFormatter(): ArmingTimeFormatter{
        return formatter.value
    }

    companion object {
        private fun onToggleClick(item: ArmingItem, binding: ArmingCardBinding, view: View) {
            // The checkbox has already toggled when the click arrives, so isChecked is the new
            // state.
            item.onCheckedChange.invoke(binding.checkbox.isChecked)
        }
    }
}
