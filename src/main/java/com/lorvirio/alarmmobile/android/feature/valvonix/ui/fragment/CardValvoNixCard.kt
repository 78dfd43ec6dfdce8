/*
 * Defines the dashboard toggle card that assembles its parts: the ValvoNixCard delegate, the
 * presenter and the CardValvoNixLayout view. The layout is given this card and calls back into it
 * for its presenter and, on refresh, for cache validity. The layout class name serves twice, with
 * its canonical name as the card name and its simple name as the description. Every permission
 * request is answered with AllowAllCheck, and data is bound to
 * TransitionSystemReminderStateResponse.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.ui.fragment

import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenter
import com.lorvirio.alarmmobile.android.feature.valvonix.presenter.CardValvoNixPresenterImpl
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import alarm.card.BaseCard
import alarm.card.CardHost

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.ValvoNixCard
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.util2.PresenterProvider
import app.webservice.coroutine.ResponseBase

import permissions6.AllowAllCheck
import permissions6.PermissionCheck

class CardValvoNixCard(dashboardToggles: CardVisibility? = null)
    : ToggleDashboardCard(dashboardToggles),
    PresenterProvider<CardValvoNixPresenter>{
    override fun getTitleResId(): Int {
        return -1
    }

    /**
     * The delegate gets this card and the same name that getCardName returns, so the delegate and
     * the card are identified alike.
     */
    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        return ValvoNixCard(alarmApplication, this, getCardName());
    }

    override fun getDataSource(): PermissionCheck {
        return AllowAllCheck
    }

    override fun getCardName(): String {
        // The layout's canonical name identifies the card. It is also passed to
        // ValvoNixCard in createDelegate, so the delegate and this card share one name.
        return CardValvoNixLayout::class.java.canonicalName
    }

    /**
     * Each call builds a new presenter with fresh SystemGroupStoreDelegate and SessionManager2
     * instances. CardValvoNixLayout gets its presenter through this method, so no presenter is
     * shared between layouts.
     */
    override fun createPresenter(alarmApplication: AlarmAppContract): CardValvoNixPresenter {
        return CardValvoNixPresenterImpl(alarmApplication,SystemGroupStoreDelegate(), SessionManager2())
    }

    override fun getToggleKey(): Int {
        return 28
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return TransitionSystemReminderStateResponse::class.java
    }

    override fun getDescription(): String {
        // The simple name has no package prefix, so the description is shorter than the canonical
        // name used in getCardName.
        return CardValvoNixLayout::class.java.simpleName
    }

    override fun getCardType(): Int {
        return 0
    }


    /**
     * The layout receives this card as its dashboardCard and later uses it for createPresenter and
     * isCacheValid.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardValvoNixLayout {
       return CardValvoNixLayout(activity, dashboardHost, alarmApplication, this)
    }
}
