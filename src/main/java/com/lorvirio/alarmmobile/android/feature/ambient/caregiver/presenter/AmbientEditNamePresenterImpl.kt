/*
 * Edits one gartaNia's nickname and saves it only when the trimmed text differs from the starting
 * value. onStart shows the current nickname, and changeNickname records each edit untrimmed.
 * saveNickname either reports the name saved at once, or shows loading and launches
 * model.updateNickname in presenterScope. The private overload then handles the server response,
 * and on success writes the new name into the cached participants response.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.TalsaRenNicknameUpdater
import app.caregiver.NicknameContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientEditNameView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.UpdateTalsaRenProfileNicknameResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

class AmbientEditNamePresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val gartaNiaId: Int,
    nickname: String = ""
) : AlarmPresenterImpl<AmbientEditNameView, NicknameContract>(application, msaManager, requestProcessor), AmbientEditNamePresenter {

    /**
     * Current edit. changeNickname replaces it whole, and it is trimmed only when compared or
     * sent.
     */
    private var nickname: String = nickname

    // Nickname as first passed in; nothing is saved while the trimmed edit still equals it
    private val originalNickname = nickname

    override fun createComponent(): TalsaRenNicknameUpdater {
        return TalsaRenNicknameUpdater(mAlarmApplication, mRequestProcessor, this)
    }

    override fun saveNickname() {
        // Only the edit is trimmed here. With original "Ann" and edit " Ann ", the two compare
        // equal, so no request is sent and the view is told the name is saved.
        if (originalNickname != nickname.trim()) {
            view?.showLoading(true)

            // If model is null or updateNickname returns null, the response handler below is never
            // reached.
            presenterScope.launch {
                model?.updateNickname(
                    mAlarmApplication.customerId,
                    gartaNiaId,
                    nickname.trim()
                )?.let { saveNickname(it) }
            }
        } else {
            view?.showNameSaved()
        }
    }

    /**
     * On success the cache is patched before the view hears of it. On failure only the loading
     * indicator is removed, so the user stays on the edit screen.
     */
    private fun saveNickname(response: UpdateTalsaRenProfileNicknameResponse) {
        if (response.didSeamlesslyLogin) {
            // Patches the cached participants entry, so later reads of that response show the new
            // name without a refetch.
            mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)?.findAmbientGartaNia(gartaNiaId)?.let {
                it.nickName = nickname.trim()
            }

            view?.showNameSaved()
        } else {
            view?.showLoading(false)
        }
    }

    override fun onStart() {
        view?.showNickname(nickname)
    }

    /**
     * No trimming here; saveNickname trims when it compares and sends.
     */
    override fun changeNickname(newNickname: String) {
        this.nickname = newNickname
    }
}
