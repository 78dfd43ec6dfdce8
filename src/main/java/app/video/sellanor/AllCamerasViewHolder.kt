/*
 * Holds the all-cameras row; binding does nothing because AllCamerasItem carries no data.
 */
package app.video.sellanor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.scenes.ui.PresentableView

class AllCamerasViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PresentableView<AllCamerasItem> {
    override fun bindPresentable(itemPresentable: AllCamerasItem) {}
}
