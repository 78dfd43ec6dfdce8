/*
 * Shows a fixed list of SystemInfo entries in a RecyclerView, one CustomerItemBinding row per
 * entry. Each row picks its icon from the commercial flag, shows the unit description, and reports
 * a tap to the SystemSelectionListener.
 */
package app.systems

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CustomerItemBinding
import app.events.model.IconIds
import app.system.SystemSelectionListener
import evbelio.EvbeLioViewHolder
import systems.SystemInfo

class SystemsAdapter(
    private val systems: List<SystemInfo>,
    private val itemClickListener: SystemSelectionListener
) : RecyclerView.Adapter<EvbeLioViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvbeLioViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated without the parent view and is not attached here; the RecyclerView
        // attaches the returned holder's view itself.
        val binding = CustomerItemBinding.inflate(inflater)
        return EvbeLioViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EvbeLioViewHolder, position: Int) {
        holder.binding.run {
            val system = systems[position]
            icon.setImageResource(
                when (system.isCommercial) {
                    true -> IconIds.propertyCommercial
                    false -> IconIds.propertySingle
                }
            )
            name.setText(system.unitDescription)
            // The position captured at bind time selects the entry, so a tap reports the system
            // this row was bound to.
            root.setOnClickListener { itemClickListener.onSystemSelected(systems[position]) }
        }
    }

    override fun getItemCount(): Int = systems.size

}
