/*
 * Defines the audio card on the dashboard as a reorderable card. It is shown only when a
 * GetAudioControllersResponse has at least one zone, as judged by AudioUtils. The card supplies a
 * CardAudioLayout as its view, an AudioPlaybackFragment as the screen it opens, and an
 * AudioReadPermissionChecker for access. The remaining members are fixed resource ids, the tag and
 * a dashboard delegate.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.audio.permission.AudioReadPermissionChecker
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.AudioDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener
import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioPlaybackFragment

class AudioDashboardCard : ReorderableCard() {

    override val cardTypeEnum: Int = 24

    override val cardDataClass: Class<out BaseMwsResponse> = GetAudioControllersResponse::class.java

    /**
     * Any other response type yields false. The `is` check smart-casts response, so the zone test
     * receives a GetAudioControllersResponse.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication : AlarmApplication, response: T): Boolean {
        return response is GetAudioControllersResponse
                && AudioUtils.audioControllersResponseHasZone(response)
    }

    override val cardTileIcon: Int = R.drawable.icn_speaker

    override fun getPermissionsChecker(): PermissionsChecker = AudioReadPermissionChecker()

    /**
     * Each call builds a new layout and passes this card to it, so the layout can read the card's
     * ids and settings.
     */
    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardAudioLayout {
        return CardAudioLayout(mainActivity, alarmApplication, this)
    }

    /**
     * The tag is derived from the layout's class name, so it stays tied to the type that
     * provideFragment returns.
     */
    override val tag: String get() = CardAudioLayout::class.java.getCanonicalName()

    /**
     * A new fragment instance is returned on every call.
     */
    override fun getFragmentToLaunch(): AlarmFragment {
        return AudioPlaybackFragment()
    }

    override val cardTitleResource: Int get() {
        return R.string.menu_audio
    }

    override val containerId: Int get() {
        return R.id.card_audio_container
    }

    override val containerParentId: Int get() {
        return R.id.card_parent_audio
    }

    /**
     * The delegate is built without using any of the given arguments.
     */
    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): DashboardCardDelegate {
        return AudioDashboardCardDelegate()
    }
}
