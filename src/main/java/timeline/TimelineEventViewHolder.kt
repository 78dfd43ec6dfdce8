package timeline

import android.view.View
import activityhistory.timeline.ThumbnailAdapterItem
import androidx.recyclerview.widget.RecyclerView
import app.activityhistory3.ThumbnailClickListener
import app.image.ImageLoader
import app.ui.binding2.TimelineThumbnailHolderBinding
import com.lorvirio.alarmmobile.dailysummary.DrawableResources

class TimelineEventViewHolder(private val binding: TimelineThumbnailHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dataItem: ThumbnailAdapterItem, fragment: ThumbnailClickListener) {
        // When thumbnailUrl is null, nothing is loaded, the image is cleared and the progress bar
        // is hidden.
        val thumbnail = dataItem.getThumbnailUrl()
        binding.thumbnailProgressBar.visibility = if (thumbnail != null) View.VISIBLE else View.GONE
        if (thumbnail == null) binding.thumbnail.setImageDrawable(null)
        // Load the thumbnail with video_placeholder as both error and placeholder image,
        // hiding the progress bar once the loader reports a status.
        thumbnail?.asDrawable(itemView.context)?.error(DrawableResources.video_placeholder)?.placeholder(DrawableResources.video_placeholder)?.setListener(object : ImageLoader.StatusListener<Boolean?> {
            override fun onStatus(status: Boolean?) {
                // Hides the bar for any status, success or failure alike.
                binding.thumbnailProgressBar.visibility = View.GONE
            }
        })?.intoView(binding.thumbnail)

        // Replaced on every bind, so a recycled holder reports its current item.
        binding.thumbnail.setOnClickListener {
            handleItemClick(dataItem, fragment)
        }
        // Clips the image to the view's outline, so the background's shape also applies to the
        // thumbnail.
        binding.thumbnail.clipToOutline = true
    }

    private fun handleItemClick(dataItem: ThumbnailAdapterItem, fragment: ThumbnailClickListener) {
        fragment.onThumbnailClicked(dataItem)
    }

}
