/*
 * Shows a fixed list of filter camera members in a RecyclerView, one inflated row per member, and
 * reports each row tap to the caller as that row's adapter position. Each view holder fills its
 * row through bindMember and sets a fresh click handler on every bind, so a recycled row reports
 * the position it was last bound to.
 */
package filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.GaldaLixItemBinding
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember
import app.camerafilter.bindMember

class CameraFilterAdapter(
    private val cameras: List<FilterCameraMember>,
    private val rowClickListener: (Int) -> Unit
) : RecyclerView.Adapter<CameraFilterAdapter.CameraViewHolder>() {

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        holder.bind(cameras[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val binding = GaldaLixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CameraViewHolder(binding, rowClickListener)
    }

    override fun getItemCount() = cameras.size

    /**
     * Marks every row as changed so visible rows are rebound from the same list; no insertions or
     * removals are signalled, so the list size must not have changed.
     */
    fun refresh() {
        notifyItemRangeChanged(0, cameras.size)
    }

    class CameraViewHolder(private val itemBinding: GaldaLixItemBinding, private val rowClickListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(camera: FilterCameraMember, position: Int) {
            itemBinding.bindMember(camera)
            itemBinding.root.setOnClickListener { rowClickListener(position) }
        }
    }
}
