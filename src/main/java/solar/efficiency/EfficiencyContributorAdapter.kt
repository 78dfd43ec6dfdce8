/*
 * Adapter delegate that shows an EfficiencyContributor as the top item of a recycler list. It
 * inflates the item binding and fills the title, body and list title from the model. The title is
 * rendered from getDisplayText as compact HTML, while the body and list title are set as plain
 * text.
 */
package solar.efficiency

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.SolarEfficiencyTopItemBinding
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

class EfficiencyContributorAdapter : AdapterDelegate<EfficiencyContributor, EfficiencyContributorAdapter.EfficiencyContributorViewHolder>(EfficiencyContributor::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SolarEfficiencyTopItemBinding.inflate(inflater, parent, false)
        return EfficiencyContributorViewHolder(binding)
    }

    override fun areContentsTheSame(oldItem: EfficiencyContributor, newItem: EfficiencyContributor): Boolean {
        // Contents count as equal when the rendered labels match, so two models of the same level
        // compare equal here.
        return oldItem.getLabel() == newItem.getLabel()
    }

    override fun areItemsTheSame(oldItem: EfficiencyContributor, newItem: EfficiencyContributor): Boolean {
        // EfficiencyContributor does not override equals, so this is a reference check. A freshly
        // built model is treated as a new item even when its level is the same.
        return oldItem == newItem
    }

    override fun bind(model: EfficiencyContributor, viewHolder: EfficiencyContributorViewHolder) {
        viewHolder.bind(model)
    }



    inner class EfficiencyContributorViewHolder(private val binding: SolarEfficiencyTopItemBinding) : RecyclerView.ViewHolder(binding.root), DividerDecoration.DividerExempt{
        fun bind(presentable: EfficiencyContributor) {
            binding.title.text = Html.fromHtml(presentable.getDisplayText(), Html.FROM_HTML_MODE_COMPACT)
            binding.body.text = presentable.getDialogBody()
            binding.recyclerViewTitle.text = presentable.getRecyclerViewTitle()
        }
    }
}
