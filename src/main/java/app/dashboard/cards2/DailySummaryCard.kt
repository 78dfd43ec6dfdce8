/*
 * Refreshes the daily summary card's layout on flush when its card type is enabled in the
 * visibility toggles. The pending flag stays set until a layout exists.
 */
package app.dashboard.cards2

import alarm.card.CardHost
import app.core2.AlarmAppContract
import app.util2.PresenterProvider
import presenter.BasePresenterHost
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import dashboard5.CardVisibility

class DailySummaryCard(
	alarmApplication: AlarmAppContract,
	dashboardCardDelegateHelper: CardHost,
	presenterFactory: PresenterProvider<CardDailySummaryPresenter>,
	cardName: String?,
	private val dashboardToggles: CardVisibility?,
	private val dashboardCardType: Int
) : BasePresenterHost<CardDailySummaryPresenter>(
	alarmApplication,
	presenterFactory
) {
/**
 * Does not call super.flushPending. With null toggles or a disabled type, the pending flag is left
 * as it was.
 */
override fun flushPending() {
	if (dashboardToggles != null && dashboardToggles.isEnabled(
			dashboardCardType
		)
	) {
		val card = getCardLayout()

		if (card != null) {
			card.refreshCard()
			setPending(false) // reset pending flag
		} else {
			// No layout is available yet, so the card stays marked pending.
			setPending(true)
		}
	}
}
}
