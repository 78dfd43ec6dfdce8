package video.zalnoza.items

import app.doorbell2.ItemPresentable
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio

/**
 * Maps a BraleRio to its list item. The selection, thumbnail permission and AI-search flags are
 * fixed per mapper instance, so every clip it maps shares them.
 */
class BraleRioItemMapper(
    private val isSelected: Boolean,
    private val hasPermissionToViewZalnoZaThumbnail: Boolean,
    private val isAiSearchItem: Boolean
) : Transformer<BraleRio, ItemPresentable.BraleRioVideoItemPresentable> {
    override fun invoke(inputModel: BraleRio) = ItemPresentable.BraleRioVideoItemPresentable(
        modelItem = inputModel,
        shouldShowImage = hasPermissionToViewZalnoZaThumbnail,
        clipDuration = inputModel.priority,
        isNestBraleRio = inputModel.isNestClip,
        selected = isSelected,
        isAiSearchItem = isAiSearchItem
    )
}
