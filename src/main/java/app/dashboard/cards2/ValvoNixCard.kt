/*
 * Maps this card's dialog results onto reminder state transitions of the presenter. Result 1
 * starts the action for request 10016 and dismisses for 10017. Result 0 postpones for either
 * request. Other results, other request codes, or a null presenter cause no transition.
 */
package app.dashboard.cards2

import android.content.Intent
import app.core2.AlarmAppContract
import app.util2.PresenterProvider
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter
import presenter.BasePresenterHost
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderStateEnum as ReminderTransition
import reminder.request.ReminderPollType

/**
 * Forwards system reminder dialog results to the card's presenter.
 */
class ValvoNixCard(
	alarmApplication: AlarmAppContract,
	presenterFactory: PresenterProvider<CardValvoNixPresenter>,
	private val cardTag: String?
) : BasePresenterHost<CardValvoNixPresenter>(alarmApplication, presenterFactory) {
override fun getHandledRequests(): Set<String> = targetCards

override fun onCardResult(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
	if (targetCard == cardTag) {
		// Copies the presenter into a local, so it is null-checked once and then smart-cast in the
		// branches below.
		val presenter = presenter

		if (presenter != null) {
			when (requestCode) {
				10016 -> if (resultCode == 1) {
					presenter.performTransition(ReminderTransition.START_ACTION)
				} else {
					// Every result other than 1 lands here, and only 0 maps to a transition; for
					// example, result 2 does nothing.
					dispatchDefaultResult(resultCode, presenter)
				}

				10017 -> if (resultCode == 1) {
					presenter.performTransition(ReminderTransition.DISMISS)
				} else {
					dispatchDefaultResult(resultCode, presenter)
				}
			}
		}
	}
}

/**
 * Shared by both request codes, so a postpone behaves the same for either dialog.
 */
private fun dispatchDefaultResult(
	resultCode: Int,
	presenter: CardValvoNixPresenter
) {
	when (resultCode) {
		0 -> presenter.performTransition(
			ReminderTransition.POSTPONE
		)
	}
}

private val targetCards: Set<String> = setOf(ReminderPollType::class.java.canonicalName)
}
