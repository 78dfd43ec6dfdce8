/*
 * Binds a section header row: the underline's visibility depends on the row's weight, and the
 * label comes from the model's string resource.
 */
package call.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ambient.voice.flow.ListWeight
import rows.HeaderRowItem
import app.ui.binding2.AmbientVoiceHeaderBinding

class CallHeaderViewHolder(private val viewBinding: AmbientVoiceHeaderBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(model: HeaderRowItem) {
        // Only in-call headers hide the underline; other weights show it.
        if (model.weight == ListWeight.IN_CALL_HEADER_WEIGHT) {
            viewBinding.voiceHeaderUnderline.visibility = View.GONE
        } else {
            // Both branches set visibility because a recycled holder may still be GONE from an
            // earlier in-call header.
            viewBinding.voiceHeaderUnderline.visibility = View.VISIBLE
        }
        viewBinding.headerRow.text = itemView.context.getString(model.stringRes)
    }
}
