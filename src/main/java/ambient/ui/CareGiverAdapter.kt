/*
 * Fills a RecyclerView with one settings row per caregiver item, putting the item's login name in
 * the row's main text. The list is set once at construction, so the row count stays equal to its
 * size.
 */
package ambient.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AmbientSettingsRowItemBinding
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientCareGiverItem
import viewholders.ViewBindingViewHolder

class CareGiverAdapter(private var items: List<AmbientCareGiverItem>) :
    RecyclerView.Adapter<ViewBindingViewHolder>() {

    /**
     * The binding is inflated with no parent view, so the root's layout params are not resolved
     * against the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder =
        ViewBindingViewHolder(
            AmbientSettingsRowItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )

    override fun onBindViewHolder(holder: ViewBindingViewHolder, position: Int) {
        // This is the only field bound, so recycled rows just get their main text replaced.
        holder.viewBinding.rowItemLayout.setMainText(items[position].loginName)
    }

    override fun getItemCount(): Int = items.size

}
