/*
 * Adapter delegate that shows each SolarEfficiencyContributorPresentable as an explainer row. It
 * inflates the explainer binding and hands both the binding and the model to the shared
 * SolarContributorViewHolder.
 */
package solar.efficiency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.SolarEfficiencyExplainerItemBinding
import com.lorvirio.alarmmobile.android.feature.solar.presentable.SolarEfficiencyContributorPresentable
import com.lorvirio.alarmmobile.android.feature.solar.ui.SolarContributorViewHolder

class SolarEfficiencyContributorAdapter : AdapterDelegate<SolarEfficiencyContributorPresentable, SolarContributorViewHolder>(SolarEfficiencyContributorPresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SolarEfficiencyExplainerItemBinding.inflate(inflater, parent, false)

        return SolarContributorViewHolder(binding)
    }

    override fun areContentsTheSame(oldItem: SolarEfficiencyContributorPresentable, newItem: SolarEfficiencyContributorPresentable): Boolean {
        // Rows keep their content when the description text matches, even if their icon colors
        // differ.
        return oldItem.getContributorDescription() == newItem.getContributorDescription()

    }

    override fun areItemsTheSame(oldItem: SolarEfficiencyContributorPresentable, newItem: SolarEfficiencyContributorPresentable): Boolean {
        // The icon identifies a row, so two contributors that share an icon are treated as the
        // same item. Within each list the factory builds, the icons are distinct.
        return oldItem.getIcon() == newItem.getIcon()
    }

    override fun bind(model: SolarEfficiencyContributorPresentable, viewHolder: SolarContributorViewHolder) {
        viewHolder.bind(model, null)
    }
}
