/*
 * Supplies the dashboard with everything needed for the audio card: the fragment it opens, a
 * permission check, the layout built for a host, the response class the card expects and a
 * delegate. The optional CardVisibility is handed straight to ToggleDashboardCard, which owns the
 * toggle behaviour keyed by getToggleKey.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment

import app.core2.AlarmAppContract
import audiocard.AudioCardDelegate
import audio.AudioFeaturesPermissionCheck
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.feature.audio.R
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.webservice.coroutine.ResponseBase

class AudioDashboardCardFactory(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {

    override fun getFragment(): AlarmFragment = AudioPlaybackFragment()

    override fun getDataSource(): PermissionCheck = AudioFeaturesPermissionCheck()

    /**
     * The name is taken from CardAudioLayout, the same class createLayout returns, so renaming
     * that class changes the card name too.
     */
    override fun getCardName(): String = CardAudioLayout::class.java.canonicalName

    override fun getTitleResId(): Int = R.drawable.icn_speaker

    override fun getToggleKey(): Int = 24

    /**
     * The SystemGroupStore argument is not used; the factory passes itself to the layout as its
     * last argument.
     */
    override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): CardAudioLayout {
        return CardAudioLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun getResponseType(): Class<out ResponseBase> = GetAudioControllersResponse::class.java

    /**
     * Each call builds a new AudioCardDelegate and ignores both parameters.
     */
    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        return AudioCardDelegate()
    }

    override fun getCardType(): Int {
        return R.string.menu_audio
    }
}
