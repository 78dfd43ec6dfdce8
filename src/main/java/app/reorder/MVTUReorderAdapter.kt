/*
 * RecyclerView adapter that shows a list of cameras the user reorders by dragging. A long press on
 * a camera preview asks the ViewHolderCallback to start dragging that holder. Each move reorders
 * the backing list, notifies the move and widens a pending range of touched positions. When the
 * drag completes, that range is rebound, or the whole list if no move was recorded, and the range
 * is cleared for the next drag.
 */
package app.reorder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dranora.ui.bindCameraName
import app.dranora.ui.loadCameraPreview
import app.dranora.ui.setCellSelected
import itemtouch.DraggableViewHolder
import itemtouch.ItemTouchAdapter
import itemtouch.ViewHolderCallback
import app.ui.binding2.CameraDescriptionBinding
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.reorder.MVTUReorderCameraMemberModel
import kotlin.math.max
import kotlin.math.min

/**
 * ItemTouchAdapter implementation.
 */
class MVTUReorderAdapter(
    private val mDragStartListener: ViewHolderCallback,
    val cameras: MutableList<MVTUReorderCameraMemberModel> = ArrayList()
) : RecyclerView.Adapter<MVTUReorderAdapter.ReorderViewHolder>(), ItemTouchAdapter {

    /**
     * Smallest range covering every position touched by moves since the last completed drag; null
     * while no move has happened.
     */
    private var pendingRange: IntRange? = null

    private fun mergeRanges(initialRange: IntRange?, newRange: IntRange): IntRange? {
        // Merging 2..5 with 4..8 gives 2..8; when the initial range is null, the new range is
        // returned as is.
        return initialRange?.let { IntRange(min(it.first, newRange.first), max(it.last, newRange.last)) } ?: newRange
    }

    private fun extendPendingRange(fromPosition: Int, toPosition: Int) {
        pendingRange =
            mergeRanges(pendingRange, IntRange(min(fromPosition, toPosition), max(fromPosition, toPosition)))
    }

    /**
     * Removing and then inserting at toPosition keeps the list in step with the moved view; moving
     * 1 to 3 turns [A,B,C,D] into [A,C,D,B].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val model = cameras.removeAt(fromPosition)
        cameras.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
        extendPendingRange(fromPosition, toPosition)
        return true
    }

    override fun onItemSwiped(position: Int) {
        // swipes are not supported
    }

    fun replaceCameras(camerasList: List<MVTUReorderCameraMemberModel>) {
        cameras.clear()
        cameras.addAll(camerasList)
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {
        holder.bindCamera(cameras[position])
        // Returning false leaves the long click unconsumed after the callback is told to start
        // dragging this holder.
        holder.binding.videoPreview.setOnLongClickListener {
            mDragStartListener.onViewHolderChanged(holder)
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
        val binding = CameraDescriptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReorderViewHolder(binding)
    }

    override fun getItemCount(): Int = cameras.size

    override fun onDragCompleted() {
        pendingRange?.let { range ->
            notifyItemRangeChanged(range.first, range.last - range.first + 1, Unit)
            pendingRange = null
        } ?: run {
            // With no recorded moves, every item is rebound.
            notifyItemRangeChanged(0, cameras.size, Unit)
        }
    }

    class ReorderViewHolder(val binding: CameraDescriptionBinding) : RecyclerView.ViewHolder(binding.root),
        DraggableViewHolder {
        fun bindCamera(camera: MVTUReorderCameraMemberModel): Any? {
            // A null description is shown as an empty name.
            binding.bindCameraName(camera.description ?: "")
            return binding.loadCameraPreview(camera.thumbnailUrl, itemView.context)
        }

        /**
         * Finishing a drag clears the selected look that onDragStarted applied.
         */
        override fun onDragFinished(): Unit =
            binding.setCellSelected(false, itemView.context)

        override fun onDragStarted(): Unit =
            binding.setCellSelected(true, itemView.context)
    }
}
