/*
 * Holds the add-cameras row, whose label is set once when the holder is created; binding is empty
 * because AddCamerasItem has no data.
 */
package app.video.sellanor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.StringResources
import app.scenes.ui.PresentableView
import app.ui.binding2.ConfigureCamerasBinding

class ConfigureCamerasViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView), PresentableView<AddCamerasItem> {

    init {
        ConfigureCamerasBinding.bind(itemView).configureCameras.text = itemView.context.resources.getString(StringResources.camera_group_configure_cameras)
    }

    override fun bindPresentable(itemPresentable: AddCamerasItem) {}
}
