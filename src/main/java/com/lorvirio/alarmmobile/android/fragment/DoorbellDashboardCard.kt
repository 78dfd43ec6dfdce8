/*
 * Describes the doorbell card on the dashboard. It names itself by its layout class, is gated by a
 * doorbell camera permission check and expects a doorbell camera list response. It also builds its
 * layout and a settings delegate that receives the card name. Opening the card shows the doorbell
 * tabs screen, aimed at one device when selectedCamera has been set. The preview placeholder
 * exists only after onAttachContext has run.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.content.Context
import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard.cards2.DoorbellSettingsCardDelegate
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.events.model.IconIds
import app.permissions.gates.DoorbellCameraGate
import permissions6.PermissionCheck
import app.alarm.priority.CardPriority
import app.resources2.StringResources
import app.ambient.data.SystemGroupStore
import app.ui.DarkThemeState.isDarkThemeActive
import app.webservice.coroutine.ResponseBase

class DoorbellDashboardCard(dashboardToggles: CardVisibility? = null) :
    ToggleDashboardCard(dashboardToggles) {
    override fun getCardName(): String? = CardDoorbellLayout::class.java.canonicalName

    override fun getFragment(): AlarmFragment {
        // When a camera has been picked, the tabs screen opens on that camera's deviceId; with
        // selectedCamera null the elvis falls back to the general tabs screen. Both paths read the
        // dark theme state at call time, so each new screen follows the current theme.
        return selectedCamera?.let {
            DoorbellTabsFragment.newInstanceForDevice(
                it.deviceId,
                isDarkThemeActive(),
            )
        } ?: DoorbellTabsFragment.newInstance(isDarkThemeActive())
    }

    override fun getDataSource(): PermissionCheck? = DoorbellCameraGate()

    override fun getTitleResId(): Int = titleResId

	override fun getToggleKey(): Int = sortOrder

	override fun createLayout(
		activity: BaseAlarmFragmentActivity,
		dashboardHost: DashboardCard,
		alarmApplication: AlarmAppContract,
		multiSystemAccessManager: SystemGroupStore
	): CardDoorbellLayout {
		return CardDoorbellLayout(activity, dashboardHost, alarmApplication, this)
	}

    /**
     * Stays null until onAttachContext supplies a context, so anything reading it earlier must
     * handle null.
     */
    var cardHelper: CameraPreviewPlaceholder? = null
        private set

    override fun onAttachContext(context: Context) {
        cardHelper = CameraPreviewPlaceholder(context)
    }

    /**
     * Written from outside and read on every getFragment call, so the last value assigned decides
     * which camera the next opened screen targets.
     */
    var selectedCamera: CameraListItem? = null

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost,
    ): BaseCard? = DoorbellSettingsCardDelegate(
        alarmApplication,
        dashboardCardDelegateHelper,
        getCardName(),
    )


    override val priority = CardPriority.ALARM_DOORBELL_CARD_PRIORITY

    override fun getCardType(): Int {
        return StringResources.doorbell
    }


	private val sortOrder = 18
	override fun getResponseType(): Class<out ResponseBase> = responseType
	private val responseType: Class<out ResponseBase> = GetDoorbellCameraListResponse::class.java

	private val titleResId = IconIds.featureDoorbell
}
