/*
 * DiffUtil callback comparing two fence lists so a RecyclerView adapter can apply minimal updates.
 * Fences match by fenceId and count as unchanged only when the whole objects are equal under ==.
 */
package garnenia

import androidx.recyclerview.widget.DiffUtil
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo

class AmbientFenceDiffCallback(private val oldList: List<AmbientFenceInfo>, private val newList: List<AmbientFenceInfo>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].fenceId == newList[newItemPosition].fenceId
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
