package app.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import alarm.verification.AlarmVerifyResponse
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.CynoRelSheetBinding

/**
 * The head of the cancel/verify action sheet: the outcome's icon, title and description. An
 * outcome without one (-1) leaves that view hidden.
 */
class HeaderDelegate :
    AdapterDelegate<AlarmVerifyResponse, HeaderDelegate.HeaderViewHolder>(AlarmVerifyResponse::class.java) {

    class HeaderViewHolder(val binding: CynoRelSheetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeaderViewHolder(CynoRelSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun areItemsTheSame(oldItem: AlarmVerifyResponse, newItem: AlarmVerifyResponse): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: AlarmVerifyResponse, newItem: AlarmVerifyResponse): Boolean = oldItem == newItem

    override fun bind(model: AlarmVerifyResponse, viewHolder: HeaderViewHolder) {
        with(viewHolder.binding) {
            glyph.visibility = if (model.icon != -1) View.VISIBLE else View.GONE
            if (model.icon != -1) glyph.setImageResource(model.icon)
            title.visibility = if (model.title != -1) View.VISIBLE else View.GONE
            if (model.title != -1) title.setText(model.title)
            description.visibility = if (model.description != -1) View.VISIBLE else View.GONE
            if (model.description != -1) description.setText(model.description)
        }
    }
}
