/*
 * Declares the detail screen for AmbientCareGiverDetailInfoPresenter, and it also carries the
 * CareReceiverDetailActions and MessageDisplay members. It takes ids as Int, one AmbientCardItem,
 * and TileModel and GeoFenceItem lists. It has calls for loading, for a removal prompt and its
 * failure, and for a deleted state.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient3.TileModel
import app.ambient6.AmbientCardItem
import app.capability.MvpView
import detailactions.CareReceiverDetailActions
import app.geofence.GeoFenceItem
import ui.sheet.MessageDisplay
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverDetailInfoPresenter

interface AmbientGartaNiaDetailInfoView : MvpView<AmbientCareGiverDetailInfoPresenter>, CareReceiverDetailActions,
    MessageDisplay {
    fun showGartaNiaDetail(gartaNiaId: Int)

    fun showLoadingIndicator()

    fun showGartaNiaInfo(gartaNiaId: Int)

    fun hideLoadingIndicator()

    fun showGartaNiaCard(ambientCardItem: AmbientCardItem)

    fun showGartaNiaDeleted()

    /**
     * The nickname comes paired with its Int id in the same call.
     */
    fun showGartaNiaNickname(
        gartaNiaId: Int,
        gartaNiaNickname: String
    )

    fun showTiles(tiles: List<TileModel>)

    fun showRemovePrompt(gartaNiaId: Int)

    fun showRemoveFailure()

    fun showFences(fences: List<GeoFenceItem>)
}
