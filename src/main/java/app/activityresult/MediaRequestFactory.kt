/*
 * Builds a MediaRequest from media type, item limit, ordered selection and default tab, each
 * defaulting to the picker contracts' defaults.
 */
package app.activityresult

import app.result2.MultipleMediaPickerContract
import app.result2.VisualMediaPickerContract

/**
 * @return a new [MediaRequest] built from the given options
 */
fun createRequest(
    mediaType: VisualMediaPickerContract.MediaType = VisualMediaPickerContract.DefaultMediaType,
    maxItems: Int = MultipleMediaPickerContract.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: VisualMediaPickerContract.Tab = VisualMediaPickerContract.Tab.Default,
): MediaRequest {
    // build() runs only after all four options are set on one builder.
    return MediaRequest.Builder().mediaType(mediaType)
        .maxItems(maxItems)
        .orderedSelection(isOrderedSelection)
        .defaultTab(defaultTab).build()
}
