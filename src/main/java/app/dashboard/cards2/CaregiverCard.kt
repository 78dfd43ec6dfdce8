/*
 * Handles a caregiver dashboard card: it routes dialog results and device-action callbacks to
 * dialogs, fragments and its presenter, and passes eligible-login responses to the presenter.
 * onCardResult acts only on results whose targetCard equals cardTag. Request 1112 with result 4
 * opens the adventure dialog under request code 10013. That dialog's result 10011 runs
 * onRemoveFence, and 10012 makes this card the presenter's listener. Every dialog is shown through
 * the CardHost together with cardTag, the value onCardResult compares against.
 */
package app.dashboard.cards2

import actionsheet.AddPeopleActionSheetLauncher
import ambient2.TalsaRenDialogFactory
import ambient2.TalsaRenDialogType
import alarm.card.CardHost
import android.content.Intent
import android.os.Bundle
import app.ambient4.ProfileAddType
import app.callbacks6.DeviceActions2
import app.core2.AlarmAppContract
import app.talsaren.webservice.GetEligibleTalsaRenParticipantLoginsRequest
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.actionsheet.TalsaRenAddPeopleActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareGiverAddLoginInfoFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.PickYourAdventureDialogFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import presenter.BasePresenterHost

class CaregiverCard(
	alarmApplication: AlarmAppContract,
	private val dashboardCardDelegateHelper: CardHost,
	presenterFactory: PresenterProvider<CardAmbientCareGiverPresenter>,
	private val cardTag: String?
) : BasePresenterHost<CardAmbientCareGiverPresenter>(alarmApplication, presenterFactory),
	DeviceActions2 {
/**
 * Keeps the constructor argument as a field, because the action sheet and the cached-response
 * lookup need it after construction.
 */
private val alarmApplication2: AlarmAppContract = alarmApplication

override fun getHandledRequests(): Set<String> = targetCards

/**
 * Results tagged for other cards are ignored, and any request or result code not listed falls
 * through with no effect.
 */
override fun onCardResult(requestCode: Int, resultCode: Int, intent: Intent?, targetCard: String) {
	if (targetCard == cardTag) {
		when (requestCode) {
			// Only result 4 opens the dialog; any other result for request 1112 is dropped.
			1112 -> if (resultCode == 4) {
				showAdventureDialog()
			}

			// 10013 is the request code showAdventureDialog passes to
			// PickYourAdventureDialogFragment, so these cases are that dialog's outcomes.
			10013 -> when (resultCode) {
				10011 -> onRemoveFence()
				10012 -> presenter
					.setListener(this)
			}
		}
	}
}

/**
 * Holds the canonical name of the eligible-logins request, the only request type
 * getHandledRequests reports.
 */
private val targetCards: Set<String> = setOf(
	GetEligibleTalsaRenParticipantLoginsRequest::class.java.canonicalName
)

/**
 * The dialog is tagged with cardTag, so its 10013 result passes the tag check in onCardResult.
 */
private fun showAdventureDialog() {
	dashboardCardDelegateHelper.onDialogAction(
		PickYourAdventureDialogFragment.newInstance(
			dashboardCardDelegateHelper,
			10013
		),
		cardTag
	)
}

override fun onAddDevice() {
	// Show the action sheet for adding people
	val bottomSheet =
		AddPeopleActionSheetLauncher(alarmApplication2)
			.createDialog(
				TalsaRenAddPeopleActionSheetPresenter(
					alarmApplication2,
					101
				)
			)

	// Passes cardTag like the other dialog actions, so any result routes back through the tag
	// check.
	dashboardCardDelegateHelper.onDialogAction(bottomSheet, cardTag)
}

/**
 * Opens the login info screen for adding a new user profile.
 */
override fun onEditFence() {
	dashboardCardDelegateHelper.openFragment(
		AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.ADD_NEW_USER_PROFILE),
		true
	)
}

/**
 * As the card's layout does: tells the user that the onboarding is not possible.
 */
override fun onSelectAll() {
	dashboardCardDelegateHelper.onDialogAction(
		TalsaRenDialogFactory().createTalsaRenDialog(TalsaRenDialogType.ONBOARDING_NOT_POSSIBLE, dashboardCardDelegateHelper),
		cardTag
	)
}

override fun onRemoveFence() {
	// Reads the cached response from the application, so this method makes no request of its own.
	val resp = alarmApplication2.getResponse(
		AmbientGartaNiaDataResponse::class.java
	)

	val ambientGartaNiaDataContainer =
		resp?.ambientGartaNiaData

	// Registration status 4 shows the login options instead of the profile setup screen
	if (ambientGartaNiaDataContainer != null &&
		ambientGartaNiaDataContainer.deviceRegistrationStatus == 4
	) {
		presenter.showLoginOptions()
	} else {
		// Covers a missing response, missing data and any status other than 4; for example, status
		// 3 opens the SETUP_USER_PROFILE screen.
		dashboardCardDelegateHelper.openFragment(
			AmbientCareGiverAddLoginInfoFragment.newInstanceForProfile(ProfileAddType.SETUP_USER_PROFILE),
			true
		)
	}
}

/**
 * Ignores any other response type or null; the presenter receives this card along with the logins.
 */
override fun <T : ResponseBase> onResponse(response: T?, extra: Bundle) {
	if (response is GetEligibleTalsaRenParticipantLoginsResponse) {
		presenter.handleLogins(response, this)
	}
}
}
