/*
 * Shows document photos in a RecyclerView list, diffing updates with DocumentPhotoDiffCallback and
 * binding each row through DocumentPhotoViewHolder. Clicks are reported to the callback as adapter
 * positions.
 */
package app.devicesettings.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.resources2.R2
import app.ui.binding2.PhotoSettingBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting.DocumentPhotoUriFile

class DocumentPhotoAdapter(
    private val callback: DocumentPhotoClickListener,
    private val hasPermissionToClick: Boolean,
    private val title: String,
) :
    ListAdapter<DocumentPhotoUriFile, DocumentPhotoViewHolder>(
        DocumentPhotoDiffCallback()
    ) {

    override fun onBindViewHolder(holder: DocumentPhotoViewHolder, position: Int) {
        val photoItem = getItem(position)
        holder.bind(photoItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentPhotoViewHolder {
        val binding = PhotoSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = DocumentPhotoViewHolder(binding)
        // Every row gets the same accessibility label, built from the setting title.
        binding.root.contentDescription =
            parent.context.getString(R2.accessibility_document_image_label, title)
        binding.root.setOnClickListener {
            // The position is read at click time because holders are reused across positions; it
            // can be RecyclerView.NO_POSITION while a row is being removed.
            callback.onPhotoClicked(holder.bindingAdapterPosition)
        }
        return holder
    }
}
