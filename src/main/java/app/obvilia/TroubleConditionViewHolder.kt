/*
 * Binds a battery status row through BatteryStatusPresenter and makes the whole row clickable,
 * calling the bound item's onClicked.
 */
package app.obvilia

import app.recycler2.SettingsItem
import app.ui.binding2.CardRowBinding

internal class TroubleConditionViewHolder(private val binding: CardRowBinding) : BaseCardHolder<SettingsItem.BatteryStatus>(binding.root, binding.root) {

    override fun shouldApplyPadding() = false
    private var clickListener: (() -> Unit)? = null
    private val presenter = BatteryStatusPresenter()

    init {
        // The listener is set once; a tap uses whatever callback the latest bind stored and does
        // nothing while none is set.
        binding.root.setOnClickListener { 
            clickListener?.invoke()
        }
    }

    fun bind(item: SettingsItem.BatteryStatus) {
        clickListener = item.onClicked
        val model = item.batteryStatus
        presenter.bindIcon(binding.troubleConditionIcon, model)
        presenter.bindPercentage(binding.percentage, model)
    }
}
