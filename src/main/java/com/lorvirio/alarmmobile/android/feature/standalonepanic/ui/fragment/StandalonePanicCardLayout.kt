/*
 * Renders the standalone panic card as a grid of press-and-hold panic buttons built by
 * PanicButtonFactory. bindContent must run before showPanicItems, because it creates the factory
 * and the binding that button building uses. The factory reports a touched item to the presenter,
 * which calls back into showLastTouchedPanicItem to open the countdown fragment. Refreshing calls
 * the presenter's onReady, which redraws from its remembered response.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import app.ambient.data.SystemGroupStoreDelegate
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import app.util2.PanicButtonFactory
import app.util2.PanicButtonFactory.Companion.isStandaloneEnabled
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.binding2.PanicButtonContentBinding
import com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter.StandalonePanicCardPresenter
import com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter.StandalonePanicCardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view.StandalonePanicCardView
import com.lorvirio.alarmmobile.android.fragment.PanicAlarmCountDownFragment
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import panic.StandalonePanic

@SuppressLint("ViewConstructor")
class StandalonePanicCardLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: StandalonePanicCardProvider
) : AlarmMvpCardLayout<LoginCommandHandler,
        StandalonePanicCardView,
        StandalonePanicCardPresenter,
        StandalonePanicCardProvider>(
    activity, dashboardHost, alarmApplication, dashboardCard
), StandalonePanicCardView {

    override val metricId: String = StandalonePanic.metricId()

    override fun getContentLayoutResource(): Int = LayoutIds.panic_button_content_layout

    override fun usesLayoutHost() = false

    override fun isHeaderEnabled(): Boolean = false

    /**
     * Set only in bindContent; buildPanicButtons reads it, so items must not be shown before the
     * content is bound.
     */
    private lateinit var localPanicHelper: PanicButtonFactory
    private var binding: PanicButtonContentBinding? = null

    override fun bindContent(content: View) {
        binding = PanicButtonContentBinding.bind(content)

        localPanicHelper = PanicButtonFactory(context)
        binding?.footerContentSeparator?.visibility = View.GONE
        // The hint text depends on whether standalone panic is enabled, and is formatted with the
        // store's base URL.
        binding?.pressHoldText?.text = getFormattedString(
            if (alarmApplication.isStandaloneEnabled()) {
                StringResources.panic_button_press_hold_initiate_standalone
            } else {
                StringResources.panic_button_press_hold_initiate
            },
            SystemGroupStoreDelegate().getBaseUrl()
        )
        localPanicHelper.setLastTouchedListener(object : PanicButtonFactory.Listener {
            override fun onPanicItemSelected(lastTouchedPanicItem: PanicItem) {
                presenter.onItemTouched(lastTouchedPanicItem)
            }
        })
    }

    override fun createPresenter(): StandalonePanicCardPresenterImpl =
        StandalonePanicCardPresenterImpl(alarmApplication)

    /**
     * Each call goes through hasNewData, which updates the presenter's remembered response, so a
     * second call with the same cached data returns false.
     */
    override fun hasData(): Boolean = presenter.hasNewData()

    override fun refreshContent() {
        super.refreshContent()
        // onReady redraws the buttons from the presenter's last response and records a dashboard
        // timestamp.
        presenter.onReady()
    }

    override fun showPanicItems(panicItems: ArrayList<PanicItem>) {
        binding?.customArrangeTable?.container?.let { container ->
            // Clear the existing panic items before adding new ones.
            container.removeAllViews()
            val panicViews = buildPanicButtons(panicItems)
            // If no buttons were built, the container stays empty after removeAllViews.
            if (panicViews.isNotEmpty()) {
                container.arrangeViews(
                    panicViews,
                    if (fontScale > 1.1f) {
                        2
                    } else {
                        4
                    }
                )
            }
        }
    }

    override fun showLastTouchedPanicItem(lastTouchedPanicItem: PanicItem) {
        // A new countdown fragment is created for every touched item and opened from the card.
        val fragment =
            PanicAlarmCountDownFragment.newInstance(
                lastTouchedPanicItem,
                1,
                getStringRes(StringResources.system),
                false,
                false
            )
        openFragmentFromCard(fragment, true)
    }

    private fun buildPanicButtons(panicItems: ArrayList<PanicItem>): ArrayList<View> {
        // The binding's progress bar and hint text are passed along and are null before
        // bindContent; the built views are returned for arranging.
        return localPanicHelper.setupPanicButtons(
            panicItems,
            binding?.progressBar,
            binding?.pressHoldText,
            alarmApplication.isStandaloneEnabled()
        )
    }

    companion object
}
