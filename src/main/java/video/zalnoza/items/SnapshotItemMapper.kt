package video.zalnoza.items

import app.doorbell2.ItemPresentable
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot

/**
 * Maps a Snapshot to its list item. Selection and thumbnail permission are fixed per mapper
 * instance, so they are the same for every snapshot it maps.
 */
class SnapshotItemMapper(
    private val isSelected: Boolean,
    private val hasPermissionToViewZalnoZaThumbnail: Boolean
) : Transformer<Snapshot, ItemPresentable.SnapshotPresentable> {
    override fun invoke(inputModel: Snapshot): ItemPresentable.SnapshotPresentable {
        return ItemPresentable.SnapshotPresentable(
            snapshot = inputModel,
            shouldShowImage = hasPermissionToViewZalnoZaThumbnail,
            isSelected = isSelected
        )
    }
}
