/*
 * Shows solar production as a dashboard card whose content view holds two values, current
 * production first and total production second. The presenter created in createPresenter pushes
 * values or "no data" signals through the CardSolarView methods. The base card fragment uses the
 * remaining overrides to pick the data class, permissions checker, layout and containers. Tapping
 * through launches SolarFragmentV2.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.solar.client.SolarClient
import com.lorvirio.alarmmobile.android.feature.solar.permission.SolarPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.solar.presenter.CardSolarPresenter
import com.lorvirio.alarmmobile.android.feature.solar.presenter.CardSolarPresenterImpl
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.TwoValueView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.fragment.AlarmMvpCardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse

class CardSolarFragment : AlarmMvpCardFragment<SolarClient, CardSolarView, CardSolarPresenter>(), CardSolarView, ReorderableCard {
    /**
     * Set in init only when the inflated content view is a TwoValueView. Otherwise it stays null
     * and every update method below quietly does nothing.
     */
    private var mTwoValueView: TwoValueView? = null
    override fun getCardTypeEnum(): Int {
        return 27
    }

    override fun updateCurrentProduction(currentProduction: String) {
        if(mTwoValueView != null) {
            mTwoValueView!!.setFirstValue(currentProduction)
        }
    }

    override fun updateTotalProduction(totalProduction: String) {
        if(mTwoValueView != null) {
            mTwoValueView!!.setSecondValue(totalProduction)
        }
    }

    override fun showNoCurrentData() {
        if(mTwoValueView != null) {
            // Falls back to an empty string when the fragment has no context, for example after it
            // has been detached.
            val currentProduction = context?.getString(R.string.solar_dashes) ?: ""
            mTwoValueView!!.setFirstValue(currentProduction)
        }
    }

    override fun showNoTotalData() {
        if(mTwoValueView != null) {
            val totalProduction = context?.getString(R.string.solar_dashes) ?: ""
            mTwoValueView!!.setSecondValue(totalProduction)
        }
    }

    override fun getPermissionsChecker(): PermissionsChecker {
        return SolarPermissionsChecker()
    }

    override fun getCardDataClass(): Class<*> {
        return GetDashboardResponse::class.java
    }

    /**
     * True only for a GetDashboardResponse that carries current solar data. Any other response
     * type counts as no data.
     */
    override fun <T : BaseMwsResponse?> cardHasData(response: T): Boolean {
        return if (response is GetDashboardResponse) {
            response.currentSolarData != null
        } else false
    }

    override fun doRefreshCard() {
        // Refreshing is delegated wholly to the presenter, which reports back through the update
        // and no-data methods.
        presenter.doRefreshCalled()
    }

    override fun <T : BaseSessionRequest<*>?> onNoConnection(request: T) {
        // not implemented
    }

    override fun shouldRefreshCard(): Boolean {
        return true
    }

    override fun getFragmentToLaunch(): AlarmFragment {
        // A new detail fragment is created on each call, so no state carries over between
        // launches.
        return SolarFragmentV2()
    }

    override fun getContentLayoutResource(): Int {
        return R.layout.card_solar_energy
    }

    override fun init(contentView: View) {
        // A safe cast, so a layout whose root is not a TwoValueView leaves the card blank rather
        // than crashing.
        mTwoValueView = contentView as? TwoValueView
    }

    override fun getCardTitleResource(): Int {
        return R.string.solar_energy
    }

    override fun getContainerParentId(): Int {
        return R.id.solar_cards_container_wrapper
    }

    override fun getContainerId(): Int {
        return R.id.card_solar_content
    }

    public override fun createPresenter(): CardSolarPresenter {
        return CardSolarPresenterImpl(alarmApplication)
    }

    override fun usesCardOverlay(): Boolean {
        return false
    }

}
