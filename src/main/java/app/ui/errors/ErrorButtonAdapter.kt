/*
 * Shows a list of button configurations as RecyclerView rows, one AlarmButtonViewHolder per
 * ButtonConfig, in list order.
 */
package app.ui.errors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MatterDeviceCommissioningErrorButtonBinding
import app.ui.button.AlarmButtonViewHolder
import feature.matter.commissioning.ButtonConfig

class ErrorButtonAdapter(
    private val errorButtons: List<ButtonConfig>
): RecyclerView.Adapter<AlarmButtonViewHolder>() {

    override fun onBindViewHolder(holder: AlarmButtonViewHolder, position: Int) {
        holder.bind(errorButtons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmButtonViewHolder {
        // Inflates with attachToParent set to false because RecyclerView attaches item views
        // itself; the parent is still passed so the layout parameters come from it.
        return AlarmButtonViewHolder(MatterDeviceCommissioningErrorButtonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun getItemCount(): Int {
        return errorButtons.size
    }
}
