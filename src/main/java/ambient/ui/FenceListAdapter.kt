/*
 * Shows fences as radio buttons whose checked state mirrors each fence's isPrimaryFence flag. A
 * click moves that flag within the shared fences list: it clears the old primary fence, marks the
 * clicked one and reports the clicked fence's id to the listener. Buttons can be clicked only when
 * hasFCMWritePermission is true.
 */
package ambient.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.FenceListener
import app.ui.binding2.FenceItemBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AmbientFenceInfo
import viewholders.SecondaryBindingViewHolder

class FenceListAdapter(
    var fences: List<AmbientFenceInfo>,
    private val locationSelectedListener: FenceListener,
    private val hasFCMWritePermission: Boolean,
) : RecyclerView.Adapter<SecondaryBindingViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SecondaryBindingViewHolder =
        SecondaryBindingViewHolder(
            FenceItemBinding.inflate(
                LayoutInflater.from(parent.context),
            ),
        )

    override fun onBindViewHolder(
        holder: SecondaryBindingViewHolder,
        position: Int,
    ) {
        val fence = fences[position]
        holder.viewBinding.radioButton.apply {
            text = fence.fenceName
            isChecked = fence.isPrimaryFence
            isEnabled = hasFCMWritePermission
            // The clicked row is not notified; its radio button already shows checked from the
            // click itself.
            setOnClickListener {
                // Returns -1 when no fence is primary yet, and then only the new flag is set.
                val oldCheckedItemIndex = fences.indexOfFirst { it.isPrimaryFence }
                if (oldCheckedItemIndex != -1) {
                    fences[oldCheckedItemIndex].isPrimaryFence = false

                    val index = oldCheckedItemIndex
                    // The rebind is posted to the view's queue, so it runs after this click
                    // handler returns. If the clicked fence was already primary, this rebinds that
                    // same row after its flag is set back to true below.
                    post {
                        notifyItemChanged(index)
                    }
                }

                fences[position].isPrimaryFence = true
                // fence was captured at bind time, so its id is that of the row that was clicked.
                locationSelectedListener.onFenceSelected(fence.fenceId)
            }
        }
    }

    override fun getItemCount(): Int = fences.size
}
