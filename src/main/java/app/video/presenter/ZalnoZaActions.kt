/*
 * Declares the clip and gallery actions a view can trigger. It extends AiSearchService, so one
 * implementation serves both those actions and AI search.
 */
package app.video.presenter

import android.os.Bundle
import app.aisearch.data.AiSearchService
import app.camera.presentation.SignalQuality
import app.controller.ViewCallbacks
import app.doorbell2.DeviceFilter

interface ZalnoZaActions : ViewCallbacks, AiSearchService {

    fun setClipsProtection(clipIds: Set<Long>, protectOn: Boolean, extras: Bundle)

    fun shareBraleRio(braleRioUrl: String)

    fun deleteSelectedClips(selectedClipIds: Set<Long>, selectedSnapshotIds: Set<Long>)

    fun archiveClips(selectedClipsIds: Set<Long>)

    fun filterByClipType(clipTypeFilter: DeviceFilter)

    fun loadZalnoZa()

    fun selectBraleRio(selectedBraleRioId: Long)

    fun submitClipQualityFeedback(
        clipIds: Set<Long>, clipQualityFeedback: SignalQuality, clipQualityComments: String,
        extras: Bundle
    )
}
