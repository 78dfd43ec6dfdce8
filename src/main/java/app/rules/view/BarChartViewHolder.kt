/*
 * Exposes an inflated layout as a ViewBinder for a CardGroup, with the drawing passed on to
 * RuleGroupBinder. bind stores the item and then calls release, and release is where rendering
 * happens, so both calls redraw the current presentable.
 */
package app.rules.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.chart.CardGroup
import app.ui.binding2.GarvoDorBinding
import app.ui.contract.ViewBinder

class BarChartViewHolder(
    private val context: Context,
    presentable: CardGroup,
    onViewSwitched: Function1<in @ParameterName(name = "index") Int,Unit>,
) : ViewBinder<CardGroup> {
    var presentable: CardGroup = presentable
    private val binding = GarvoDorBinding.inflate(LayoutInflater.from(context))
    private val chart = RuleGroupBinder(binding, context, onViewSwitched)

    /**
     * Runs after the property initializers above it, so binding and chart already exist when the
     * first render happens.
     */
    init {
        bind(presentable)
    }

    override fun getView(): View = binding.root

    override fun bind(item: CardGroup) {
        presentable = item
        release()
    }

    override fun release() {
        chart.render(presentable)
    }
}
