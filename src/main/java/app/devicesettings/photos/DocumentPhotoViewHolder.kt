/*
 * Renders a preview for one document file, choosing by MIME type: PDFs are drawn as a bitmap
 * through renderPdfToBitmap, text files show the no-preview view, and anything else, including an
 * unknown type, is loaded by Glide.
 */
package app.devicesettings.photos

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PhotoSettingBinding
import app.util2.getMimeType
import app.util2.renderPdfToBitmap
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile
import com.bumptech.glide.Glide

class DocumentPhotoViewHolder(private val binding: PhotoSettingBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * On a null bitmap, the image view is swapped for the no-preview view rather than left blank.
     */
    private fun showBitmapOrPlaceholder(holder: DocumentPhotoViewHolder, bitmap: Bitmap?) {
        if (bitmap != null) {
            holder.binding.photoSettingImage.setImageBitmap(bitmap)
        } else {
            holder.binding.photoSettingImage.visibility = View.GONE
            holder.binding.photoSettingNoPreview.visibility = View.VISIBLE
        }
    }

    fun bind(photoItem: DocumentPhotoUriFile) {
        val mimeType = photoItem.fileUri.getMimeType(binding.root.context)
        // Both views are reset first because holders are recycled, and an earlier bind may have
        // left the no-preview view showing.
        binding.photoSettingImage.visibility = View.VISIBLE
        binding.photoSettingNoPreview.visibility = View.GONE

        if (mimeType != null) {
            // These are substring checks, so for example application/pdf takes the PDF branch and
            // text/plain takes the text branch.
            if (mimeType.contains("pdf")) {
                photoItem.fileUri.renderPdfToBitmap(binding.root.context, 0, null) { bitmap ->
                    showBitmapOrPlaceholder(this, bitmap)
                }
            } else if (mimeType.contains("text")) {
                binding.photoSettingImage.visibility = View.GONE
                binding.photoSettingNoPreview.visibility = View.VISIBLE
            } else {
                Glide.with(binding.root.context)
                    .load(photoItem.fileUri)
                    .into(binding.photoSettingImage)
            }
        } else {
            // A null MIME type is handled the same way as any other file that is neither PDF nor
            // text.
            Glide.with(binding.root.context)
                .load(photoItem.fileUri)
                .into(binding.photoSettingImage)
        }
    }
}
