/*
 * Declares the member detail screen for FamilyMemberDetailInfoPresenter. It covers a nickname with
 * TileModel tiles, loading as both a flag and a done call, and a removal prompt with success and
 * failure. It also has openers for the history and settings screens.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient3.TileModel
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberDetailInfoPresenter

interface FamilyMemberDetailInfoView : MvpView<FamilyMemberDetailInfoPresenter> {
    fun showGartaNiaNickname(
        gartaNiaId: Int,
        gartaNiaNickname: String
    )

    fun showGartaNiaDetail(gartaNiaId: Int)

    fun showDeleteError()

    fun showRemovePrompt(gartaNiaId: Int)

    fun showRemoveSuccess()

    fun showRemoveFailure()

    fun showLoading(isLoading: Boolean)

    /**
     * The name and the tiles are set in one call.
     */
    fun showNickNameAndTiles(
        nickName: String,
        tiles: List<TileModel>
    )

    fun showLoadingDone()

    fun showGartaNiaRemoved(gartaNiaId: Int)

    /**
     * The trailing comma after the nickname is valid Kotlin and adds no parameter.
     */
    fun openActivityHistory(
        gartaNiaId: Int,
        gartaNiaNickname: String,
    )

    fun openCircleSettings(gartaNiaId: Int)

    fun openMyCircleSettings(gartaNiaId: Int)

    fun openFeelingHistory(gartaNiaId: Int)

    /**
     * The battery and location history openers take no id, unlike the feeling history opener.
     */
    fun openBatteryHistory()

    fun openLocationHistory()

    fun openPhoneSettings()

    fun detachHelper()
}
