/*
 * Maps a Snapshot to its list item and copies the mapper's fixed selection and thumbnail
 * permission flags onto every snapshot it maps. Unlike the clip mapper, it sets no duration, nest
 * or AI-search fields.
 */
package video.zalnoza.items

import app.doorbell2.ItemPresentable
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot

class SnapshotItemMapper(
    private val isSelected: Boolean,
    private val hasPermissionToViewZalnoZaThumbnail: Boolean
) : Transformer<Snapshot, ItemPresentable.SnapshotItemPresentable> {
    override fun invoke(inputModel: Snapshot): ItemPresentable.SnapshotItemPresentable {
        return ItemPresentable.SnapshotItemPresentable(
            modelItem = inputModel,
            shouldShowImage = hasPermissionToViewZalnoZaThumbnail,
            selected = isSelected
        )
    }
}
