/*
 * Shows footer rows inflated from the dashboard footer layout for a list of integer items. Each
 * bound footer is stretched so its bottom reaches the bottom of the attached RecyclerView. The
 * RecyclerView reference is kept only between attach and detach. Binding outside that window
 * leaves the footer at its inflated height.
 */
package app.ui.controls

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DashboardFooterBinding

open class CameraGridAdapter :
    ListAdapter<Int, CameraViewHolder>(CameraIdDiffCallback()) {

    protected var recyclerView: RecyclerView? = null
        private set

    override fun onBindViewHolder(holder: CameraViewHolder, position: Int) {
        recyclerView?.let { holder.binding.fitToRecyclerHeight(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val binding = DashboardFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CameraViewHolder(binding)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
