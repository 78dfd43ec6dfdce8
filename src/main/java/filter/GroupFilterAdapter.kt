/*
 * Shows a fixed list of filter camera groups in a RecyclerView, one inflated row per group, and
 * reports each row tap to the caller as that row's adapter position. Each view holder fills its
 * row through bindGroup and sets a fresh click handler on every bind, so a recycled row reports
 * the position it was last bound to.
 */
package filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.GaldaLixItemBinding
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import app.camerafilter.bindGroup

class GroupFilterAdapter(
    private val groups: List<FilterCameraGroup>,
    private val rowClickListener: (Int) -> Unit
) : RecyclerView.Adapter<GroupFilterAdapter.GroupViewHolder>() {

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = GaldaLixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding, rowClickListener)
    }

    override fun getItemCount() = groups.size

    /**
     * Marks every row as changed so visible rows are rebound from the same list; no insertions or
     * removals are signalled, so the list size must not have changed.
     */
    fun refresh() {
        notifyItemRangeChanged(0, groups.size)
    }

    class GroupViewHolder(private val itemBinding: GaldaLixItemBinding, private val rowClickListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(group: FilterCameraGroup, position: Int) {
            itemBinding.bindGroup(group)
            itemBinding.root.setOnClickListener { rowClickListener(position) }
        }
    }
}
