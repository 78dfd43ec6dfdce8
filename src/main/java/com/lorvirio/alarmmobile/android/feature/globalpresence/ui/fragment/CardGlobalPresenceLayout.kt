/*
 * Renders the presence dashboard card, holding a view binding and leaving state decisions to a
 * presenter built in createPresenter. refreshContent starts that presenter through onReady, and
 * the presenter's view interface is this class's setCardTo* methods. Every setter works through
 * the nullable binding, so bindContent must run first or the setters silently do nothing. The
 * loading state hides the mode widgets, shows the progress bar and swallows taps. Each of the four
 * mode setters restores the widgets and sends taps back to presenter.onCardClick.
 */
package com.lorvirio.alarmmobile.android.feature.globalpresence.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.globalpresence.presenter.CardGlobalPresencePresenter
import com.lorvirio.alarmmobile.android.feature.globalpresence.presenter.CardGlobalPresencePresenterImpl
import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.view.CardGlobalPresenceView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.res.ColorRes
import app.res.DrawableRes
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.ui.binding2.GlobalPresenceCardBinding
import app.presence.GlobalPresenceDestination
import app.settings.refresh.SettingsRefresh
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.screen2.ScreenId
import app.ui.tintDrawableFromResource

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardGlobalPresenceLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: GlobalPresenceDashboardCard
) : AlarmMvpCardLayout<SettingsRefresh, CardGlobalPresenceView, CardGlobalPresencePresenter, GlobalPresenceDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
), CardGlobalPresenceView {

    override val metricId = GlobalPresenceDestination.metricId()
    private val contentLayoutResource = LayoutIds.card_global_presence_layout

    override fun createPresenter(): CardGlobalPresencePresenter {
        return CardGlobalPresencePresenterImpl(alarmApplication)
    }

    override fun usesLayoutHost(): Boolean = false

    override fun onCardRefresh() {
        recordIncrementalMetric()
    }

    /**
     * Stays null until bindContent runs, and each `binding?.apply` turns early state calls into
     * no-ops.
     */
    private var binding: GlobalPresenceCardBinding? = null

    override fun bindContent(contentView: View) {
        binding = GlobalPresenceCardBinding.bind(contentView)
        // The highlight goes on the root, which is also the view whose click listener the loading
        // and finished states swap.
        binding?.root?.let { root ->
            setTouchHighlight(root, root.context.getColor(ColorRes.touch_highlight_color))
        }
    }

    override fun onDetailsClick() {
        restoreIncrementalMetric(createIncrementalMetricBundle())
    }

    override fun openStateSettings() {
        openFragmentFromCard(
            EmberWebViewFragment.newInstance(ScreenId.PRESENCE_STATE_SETTINGS, StringResources.status_settings),
            true
        )
    }

    override fun refreshContent() {
        super.refreshContent()
        // The presenter is started only after the base class has refreshed the card.
        presenter.onReady()
    }

    override fun hasData(): Boolean {
        return true
    }

    override fun hasMainHeader(): Boolean {
        return false
    }

    override fun getContentLayoutResource(): Int {
        return contentLayoutResource
    }

    override fun setCardToAway() {
        setCardIconAndText(DrawableResources.icn_mode_away, ColorResources.thermostat_away, StringResources.thermostat_away)
    }

    override fun setCardToHome() {
        setCardIconAndText(DrawableResources.icn_mode_home, ColorResources.thermostat_home, StringResources.thermostat_home)
    }

    override fun setCardToSleep() {
        setCardIconAndText(DrawableResources.icn_mode_sleep, ColorResources.thermostat_sleep, StringResources.thermostat_sleep)
    }

    override fun setCardToUnknown() {
        // Unlike the other modes, the icon comes from DrawableRes and the tint uses the plain
        // label text colour.
        setCardIconAndText(DrawableRes.icn_warning, ColorResources.text_label_color, StringResources.property_status_unknown)
    }

    override fun setCardToLoading() {
        binding?.apply {
            carrot.visibility = View.GONE
            modeIcon.visibility = View.GONE
            modeText.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            // This empty listener replaces presenter.onCardClick so taps during loading do
            // nothing. Setting any listener also leaves the root clickable, so the press highlight
            // still shows.
            root.setOnClickListener { }
        }
    }

    /**
     * Public rather than an override; here it is reached only through setCardIconAndText, after
     * icon and text are set.
     */
    fun setCardToFinishedLoading() {
        binding?.apply {
            carrot.visibility = View.VISIBLE
            modeIcon.visibility = View.VISIBLE
            modeText.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            root.setOnClickListener {
                presenter.onCardClick()
            }
        }
    }

    /**
     * Common path for away, home, sleep and unknown. For example, setCardToHome passes
     * icn_mode_home, the thermostat_home colour and the thermostat_home string. The card then
     * leaves the loading state.
     */
    private fun setCardIconAndText(drawableResId: Int, colorResId: Int, stringResId: Int) {
        binding?.apply {
            modeIcon.setImageResource(drawableResId)
            modeIcon.tintDrawableFromResource(colorResId)
            modeText.setText(stringResId)
        }
        setCardToFinishedLoading()
    }

    /**
     * Sets a generic touch highlight for clickable surfaces.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchHighlight(button: View, dimmedColor: Int) {
        button.setOnTouchListener { view, motionEvent ->
            if (view.isClickable) {
                // Only DOWN, UP and CANCEL change the colour; MOVE leaves the dim in place until
                // the gesture ends.
                when (motionEvent.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        view.setBackgroundColor(dimmedColor)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // CANCEL is reset too, so a gesture that is taken away, such as by a
                        // scrolling parent, does not leave the card dimmed.
                        view.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so normal click handling still delivers
            // presenter.onCardClick.
            false
        }
    }
}
