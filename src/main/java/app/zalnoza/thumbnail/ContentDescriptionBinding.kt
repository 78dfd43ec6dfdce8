/*
 * Gives gallery and video clip rows a spoken description built from their item details.
 */
package app.zalnoza.thumbnail

import app.doorbell2.ItemPresentable
import app.ui.binding2.GalleryItemBinding
import app.ui.binding2.VideoClipBinding

fun GalleryItemBinding.bindGalleryItemDescription(itemDetails: ItemPresentable.GalleryItemDetails) {
    // Reads the checkbox's current state, so rebind after it toggles.
    root.contentDescription = ZalnoZaHelper.buildCheckboxDescription(root.context, galleryCheckbox, itemDetails)
}

fun VideoClipBinding.bindVideoClipDescription(itemDetails: ItemPresentable.GalleryItemDetails) {
    root.contentDescription = ZalnoZaHelper.buildCheckboxDescription(root.context, videoBraleRioCheckbox, itemDetails)
}
