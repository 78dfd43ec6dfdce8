/*
 * Binds LinkButtonModel items to a link-style button and sets its text and click listener from the
 * model on every bind. Whole-model equality decides both identity and content, so a model with any
 * changed field is treated as a different item.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.VideoLinkButtonBinding
import palette.AssociateDeviceActionSheetLinkButtonModel as LinkButtonModel

class AlarmButtonDelegate : AdapterDelegate<LinkButtonModel, AlarmButtonDelegate.AlarmButtonViewHolder>(LinkButtonModel::class.java) {

    override fun areContentsTheSame(oldItem: LinkButtonModel, newItem: LinkButtonModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LinkButtonModel, newItem: LinkButtonModel): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(model: LinkButtonModel, viewHolder: AlarmButtonViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = VideoLinkButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlarmButtonViewHolder(binding)
    }

    inner class AlarmButtonViewHolder(private val binding: VideoLinkButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LinkButtonModel) {
            with(binding) {
                videoLinkButton.setText(item.buttonText)
                // Setting the listener on each bind replaces whatever listener a recycled holder
                // had for an earlier model.
                videoLinkButton.setOnClickListener(item.listener)
            }
        }
    }
}
