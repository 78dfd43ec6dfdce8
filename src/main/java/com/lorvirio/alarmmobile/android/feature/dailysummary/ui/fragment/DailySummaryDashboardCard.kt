/*
 * Defines the Daily Summary dashboard card: its title, icon and layout ids, a check of whether a
 * response has data, and builders for its fragment, delegate and presenter. The card passes itself
 * to its delegate as the presenter factory, so the delegate's presenter comes from createPresenter
 * here, cached under getPresenterKey. The fragment and the presenter are each built from a new
 * DailySummaryCardDefinition.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dailysummary.common.AnalyticsLoggerImpl
import com.lorvirio.alarmmobile.android.feature.dailysummary.permission.DailySummaryPermissionChecker
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.DailySummaryDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import app.dialog.DialogListener

open class DailySummaryDashboardCard : ReorderableCard(), MvpPresenterFactory<CardDailySummaryPresenter> {

    /**
     * A null response fails the type check. The card has data only for a GetDashboardResponse
     * whose alarmSystem is set, and any other response type gives false.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return response is GetDashboardResponse && response.alarmSystem != null
    }

    override val cardTitleResource: Int get() = R.string.daily_summary

    override val cardTileIcon: Int get() = R.drawable.icn_daily_summary

    override val containerId: Int get() = R.id.card_daily_summary

    override val containerParentId: Int get() = R.id.rl_rootView

    override fun getPermissionsChecker(): PermissionsChecker = DailySummaryPermissionChecker()

    override val cardDataClass: Class<out BaseMwsResponse> get() = GetDashboardResponse::class.java

    override val cardTypeEnum: Int get() {
        return 29
    }

    /**
     * The access manager and fragment manager are ignored, and a new layout is returned on every
     * call.
     */
    override fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication, multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): CardDailySummaryLayout {
        return CardDailySummaryLayout(mainActivity, mainActivity, alarmApplication, DailySummaryCardDefinition(), null)
    }

    override val tag: String get() = CardDailySummaryLayout::class.java.canonicalName

    /**
     * The delegate gets this card as its presenter factory, plus the tag, which is the layout's
     * canonical class name. dialogListener is not passed on.
     */
    override fun createDelegate(alarmApplication: AlarmApplication, dashboardFragment: DashboardFragment, cardDialogShower: CardDialogShower, dialogListener: DialogListener): DashboardCardDelegate =
        DailySummaryDashboardCardDelegate(alarmApplication, dashboardFragment, cardDialogShower, this, tag)

    /**
     * Builds a new presenter on every call, so any reuse depends on the caller caching the result
     * under getPresenterKey.
     */
    override fun createPresenter(alarmApplication: AlarmApplication): CardDailySummaryPresenter =
        DailySummaryCardDefinition().createPresenter(alarmApplication)

    /**
     * Uses the layout's simple class name, while tag uses its canonical name, so the presenter key
     * and the tag are different strings.
     */
    override fun getPresenterKey(): String = CardDailySummaryLayout::class.java.simpleName
}
