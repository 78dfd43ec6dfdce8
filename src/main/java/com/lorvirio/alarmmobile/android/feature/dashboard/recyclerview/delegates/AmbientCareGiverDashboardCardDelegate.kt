/*
 * Drives the ambient caregiver dashboard card: it reacts only to the eligible-logins request,
 * hands that response to the presenter, and opens the add-care-recipient bottom sheet or one of
 * two login fragments. When the eligible-logins response arrives, it goes to the presenter
 * together with this delegate as the navigation listener. Results of the bottom sheet come back
 * through onDialogFinished. They are passed to AddCareRecipientBottomSheetHelper, again with this
 * delegate as the listener. The helper may then call the goTo methods.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent
import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.listener.AmbientAddCareRecipientNavigationListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.dialogs.AmbientAddCareRecipientBottomSheet
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientCareGiverAddLoginInfoFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment.AmbientSelectLoginFragment
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util.AddCareRecipientBottomSheetHelper
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.request.GetAmbientEligibleGartaNiaLoginsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientEligibleGartaNiaLoginsResponse
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class AmbientCareGiverDashboardCardDelegate(
    alarmApplication: AlarmApplication,
    private val dashboardFragment: DashboardFragment,
    private val cardDialogShower: CardDialogShower,
    private val dialogListener: DialogListener,
    presenterFactory: MvpPresenterFactory<CardAmbientCareGiverPresenter>,
    private val cardDialogTag: String?
) : MvpDashboardCardDelegate<CardAmbientCareGiverPresenter>(alarmApplication, presenterFactory), AmbientAddCareRecipientNavigationListener {

    /**
     * Holds the canonical class names of the requests whose responses this card wants. Only the
     * eligible-logins request is listed, so doHandleUpdate sees no other request's responses.
     */
    override val relevantRequests: MutableSet<String> =
        hashSetOf(GetAmbientEligibleGartaNiaLoginsRequest::class.java.canonicalName)

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, cardTag: String) {
        // Dialog results for every card can arrive here, so only dialogs shown under this card's
        // tag are handled. If cardDialogTag is null it never equals the non-null cardTag, and
        // every result is ignored.
        if (cardTag != cardDialogTag) return

        // A new helper is made for each result, so no state is kept between dialog results.
        val bottomSheetHelper = AddCareRecipientBottomSheetHelper()
        bottomSheetHelper.handleDialogResult(requestCode, resultCode, this)
    }

    override fun goToLoginInfoFragment() {
        dashboardFragment.startNewFragment(AmbientCareGiverAddLoginInfoFragment(), true)
    }

    override fun goToSelectLoginFragment() {
        dashboardFragment.startNewFragment(AmbientSelectLoginFragment(), true)
    }

    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        if (response is GetAmbientEligibleGartaNiaLoginsResponse) {
            // The safe call drops the response without any action while no presenter is attached.
            presenter?.handleEligibleGartaNiaLoginsResponse(response, this)
        }
    }

    override fun showAddCareRecipientDialog() {
        // 101 is the request code of the add care recipient bottom sheet
        val bottomSheet = AmbientAddCareRecipientBottomSheet.newInstance(dialogListener, 101)
        // Showing the sheet under cardDialogTag is what lets onDialogFinished recognise its result
        // later.
        cardDialogShower.showFragmentDialog(bottomSheet, cardDialogTag)
    }
}
