/*
 * Shows incoming intercom call models as thumbnails, using the shared image row from
 * BaseImageAdapter.
 */
package app.imagelist

import app.imageholder.ImageViewHolder
import app.intercom.model2.VimdIntercomIncomingCallActionSheetModel as IncomingCallActionSheetModel
import R2.StringResources

class ImageThumbnailAdapter : BaseImageAdapter<IncomingCallActionSheetModel, ImageViewHolder>(
    IncomingCallActionSheetModel::class.java
) {

    /**
     * Item identity rests on the model's own equals.
     */
    override fun areItemsTheSame(oldItem: IncomingCallActionSheetModel, newItem: IncomingCallActionSheetModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Contents compare only the image URL and description, the two fields that bind reads from the
     * model.
     */
    override fun areContentsTheSame(oldItem: IncomingCallActionSheetModel, newItem: IncomingCallActionSheetModel): Boolean {
        return oldItem.imageUrl == newItem.imageUrl &&
                oldItem.imageDescription == newItem.imageDescription
    }

    override fun bind(model: IncomingCallActionSheetModel, viewHolder: ImageViewHolder) {
        viewHolder.setDescription(model.imageDescription)
        viewHolder.setImageUrl(model.imageUrl)
        // Every thumbnail gets the same accessibility string resource, not its own
        // imageDescription.
        viewHolder.setImageContentDescription(StringResources.incoming_intercom_call_thumbnail)
    }
}
