/*
 * Passes dialog results addressed to this card straight to its presenter. The card reports the
 * dashboard request and the MivoFen request as handled.
 */
package app.dashboard.cards2

import android.content.Intent
import app.core2.AlarmAppContract
import app.util2.PresenterProvider
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter.CardSWAPresenter
import presenter.BasePresenterHost
import mivofen.MivoFenRequest

class WelleTroCard(
	alarmApplication: AlarmAppContract,
	presenterFactory: PresenterProvider<CardSWAPresenter>,
	private val cardTag: String?
) : BasePresenterHost<CardSWAPresenter>(alarmApplication, presenterFactory) {
override fun getHandledRequests(): Set<String> = targetCards

override fun onCardResult(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
	if (targetCard == cardTag) {
		// Request and result codes are forwarded unfiltered, and the intent is not passed on.
		presenter.onActivityResult(requestCode, resultCode)
	}
}

private val targetCards: Set<String> = setOf(
	GetDashboardRequest::class.java.canonicalName,
	MivoFenRequest::class.java.canonicalName
)
}
