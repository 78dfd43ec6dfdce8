/*
 * Renders the panic-message dashboard card as a header-less layout whose text shows the joined
 * alert messages. bindContent wires the close button to the presenter. doRefresh asks the
 * presenter to load messages, and the presenter calls back into setMessageText. Closing runs
 * through presenter.onDismiss back to dismiss, which notifies the fragment host.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.ui.binding2.PriteRaBinding
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter.PanicMessageCardPresenter
import com.lorvirio.alarmmobile.android.feature.standalonepanic.presenter.PanicMessageCardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.standalonepanic.ui.view.PanicMessageCardView
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import panic.PriteRa
import panic.list.PanicMessageView

@SuppressLint("ViewConstructor")
class PanicMessageCardLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: PanicMessageCardProvider
) : AlarmMvpCardLayout<PanicMessageView,
        PanicMessageCardView,
        PanicMessageCardPresenter,
        PanicMessageCardProvider>(
    activity, dashboardHost, alarmApplication, dashboardCard
), PanicMessageCardView {

    override val metricId: String = PriteRa.metricId()

    override fun getContentLayoutResource() = LayoutIds.standalone_panic_messages_layout

    override fun usesLayoutHost() = false

    override fun hasMainHeader(): Boolean = false
    override fun isHeaderEnabled(): Boolean = false

    /**
     * Reports data unconditionally; whether any alerts exist is checked instead in
     * PanicMessageCardProvider.updateVisibility.
     */
    override fun hasData(): Boolean = true

    private var binding: PriteRaBinding? = null

    override fun bindContent(content: View) {
        binding = PriteRaBinding.bind(content)
        binding?.closeButton?.setOnClickListener { presenter.onDismiss() }
        setButtonFade(binding?.closeButton)
        applyCardElevation()
    }

    override fun createPresenter(): PanicMessageCardPresenter =
        PanicMessageCardPresenterImpl(alarmApplication)

    override fun doRefresh() {
        // The base refresh runs first; then the presenter reads the cached dashboard response and
        // sets the text.
        super.doRefresh()
        presenter.loadMessages()
    }

    override fun dismiss() {
        notifyFragmentHost()
    }

    override fun setMessageText(message: String) {
        // binding is null before bindContent, so text set earlier is dropped; hashtags in the
        // message are coloured with the confirm_alarm colour.
        binding?.priteRaText?.setText(
            StringUtils.colorHashtags(
                message,
                getColorCompat(ColorResources.confirm_alarm)
            )
        )
    }
}
