/*
 * Base type for dashboard cards: each subclass names its title, cached response type, container
 * ids and layout, while this class decides visibility and holds at most one delegate per card
 * instance. shouldShowCard fetches the cached response for cardDataClass and asks cardHasData,
 * unless the force-hide flag is on. overrideShouldShowCard sets that flag and it stays set until
 * resetShouldShowCardOverride. getDelegate builds a delegate lazily through createDelegate and
 * reuses it until clearDelegate drops it.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

abstract class DashboardCard {
    @get:StringRes
    abstract val cardTitleResource: Int
    abstract val cardDataClass: Class<out BaseMwsResponse>

    @get:IdRes
    abstract val containerId: Int

    @get:IdRes
    abstract val containerParentId: Int
    abstract fun getPermissionsChecker(): PermissionsChecker

    /**
     * While true, the card is hidden whatever the cache holds.
     */
    private var forceHideCard = false

    /**
     * When forced hidden this returns false without reading the cache or calling cardHasData;
     * otherwise the cached response may be null, and cardHasData must accept that.
     */
    fun shouldShowCard(alarmApplication: AlarmApplication): Boolean {
        return if (!forceHideCard) cardHasData(alarmApplication, alarmApplication.getCachedResponse(cardDataClass)) else false
    }

    abstract fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean

    abstract fun provideFragment(mainActivity: MainActivity, alarmApplication: AlarmApplication,
                                 multiSystemAccessManager: IMultiSystemAccessManager, fragmentManager: FragmentManager): AlarmCardLayout<*>

    abstract val tag: String?

    open fun getFragmentToLaunch(): AlarmFragment? = null

    open fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener,
    ): DashboardCardDelegate? = null

    private var dashboardCardDelegate: DashboardCardDelegate? = null

    /**
     * A cached delegate is returned as is, so the arguments of later calls are ignored until
     * clearDelegate runs. A null from createDelegate is not stored, so a card without a delegate
     * calls createDelegate again on every request.
     */
    fun getDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener,
    ): DashboardCardDelegate? =
        dashboardCardDelegate ?: createDelegate(
            alarmApplication,
            dashboardFragment,
            cardDialogShower,
            dialogListener,
        )?.let { delegate ->
            delegate.also { dashboardCardDelegate = it }
        }

    fun clearDelegate() {
        dashboardCardDelegate = null
    }

    fun overrideShouldShowCard() {
        forceHideCard = true
    }

    fun resetShouldShowCardOverride() {
        forceHideCard = false
    }

    open fun getPresenterKey(): String? = null

    companion object {
        /**
         * Container ids of the dashboard cards that keep a fixed id.
         */
        @JvmStatic
        val fixedCardContainerIds: IntArray
            get() = intArrayOf(
                2113929222,
                2113929297,
                2113929223,
                2113929283,
                2113929228,
                2113929253,
                2113929282,
                2113929234,
            )
    }
}
