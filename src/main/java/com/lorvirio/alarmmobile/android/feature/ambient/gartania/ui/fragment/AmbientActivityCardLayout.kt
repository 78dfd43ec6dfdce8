/*
 * Renders the dashboard steps card and acts as the view its presenter drives. init binds the
 * layout and wires the permission button back to the presenter. The presenter then switches
 * between steps content and the permission prompt, and calls one of three show methods. Each show
 * method packs its choices into UpdateStepsViewData and hands them to updateStepsView. That method
 * sets the summary text and arrow, feeds the progress bar, and rebuilds the card's accessibility
 * description. Card refreshes are forwarded to the presenter so it can check permissions and steps
 * again.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.databinding.AmbientGartaNiaCardBinding
import app.ambient4.AmbientProgressBarModel
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientActivityCardPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientActivityCardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientActivityCardView
import com.lorvirio.alarmmobile.android.fragment.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.util.setTint
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import java.text.NumberFormat

class AmbientActivityCardLayout(
    mainActivity: MainActivity,
    alarmApplication: AlarmApplication,
    dashboardCard: AmbientActivityDashboardCard
) : AlarmMvpCardLayout<AlarmNoClient, AmbientActivityCardView, AmbientActivityCardPresenter, AmbientActivityDashboardCard>(
    mainActivity, alarmApplication, dashboardCard
), AmbientActivityCardView {

    /**
     * Assigned in init; every show method and the click handler use it, so they must not run
     * before init.
     */
    private lateinit var ambientGartaNiaCardBinding: AmbientGartaNiaCardBinding

    override fun init(content: View) {
        ambientGartaNiaCardBinding = AmbientGartaNiaCardBinding.bind(content).apply {
            permissionNeededContent.enablePermissionButton.setOnClickListener {
                presenter?.enableActivitySharingClicked()
            }
        }
    }

    override fun setHeaderTalkBackActionDescription(v: View?) {
        v?.contentDescription = getString(mDashboardCard.cardTitleResource)
    }

    override fun createPresenter(): AmbientActivityCardPresenterImpl {
        val ambientManager = AmbientManager.getInstance(mAlarmApplication)
        // Only the application and manager are passed; the presenter's other dependencies use
        // their default values.
        return AmbientActivityCardPresenterImpl(mAlarmApplication, ambientManager = ambientManager)
    }

    override fun showBelowDailyAverage(steps: Int, dailyAverage: Int) {
        val defaultStringResId = R.string.ambient_below_daily_average
        // Zero steps turns both the progress icon and the arrow grey; any other count makes both
        // blue.
        val circleColor = if (steps == 0) R.color.gray_40 else R.color.adc_accent_blue
        // A rotation of 180 degrees points the arrow the opposite way from the above-average case,
        // which uses 0.
        updateStepsView(
            UpdateStepsViewData(
                steps = steps,
                dailyAverage = dailyAverage,
                textResId = defaultStringResId,
                iconColorResId = circleColor,
                rotationAngle = 180f,
                arrowColorResId = circleColor
            )
        )
    }

    override fun showAboveDailyAverage(steps: Int) {
        val defaultStringResId = R.string.ambient_above_daily_average
        val circleColor = R.color.ambient_circle_green_color
        // No dailyAverage is passed, so it defaults to steps and the bar is full, e.g. 7200 steps
        // is drawn as 7200 of 7200.
        updateStepsView(
            UpdateStepsViewData(
                steps = steps,
                textResId = defaultStringResId,
                iconColorResId = circleColor,
                rotationAngle = 0f,
                arrowColorResId = circleColor
            )
        )
    }

    override fun showNoAverage(steps: Int) {
        val defaultStringResId = R.string.empty_string
        val circleColor = if (steps == 0) R.color.gray_40 else R.color.ambient_circle_green_color
        // The maximum is fixed at 1 and no angle is given, so the summary and arrow are hidden.
        // For example, 0 steps draws 0 of 1 in grey, and 300 steps draws 300 of 1 in green.
        updateStepsView(
            UpdateStepsViewData(

                steps = steps,
                dailyAverage = 1,
                textResId = defaultStringResId,
                iconColorResId = circleColor,
            )
        )
    }

    private fun updateStepsView(data: UpdateStepsViewData){
        ambientGartaNiaCardBinding.stepsContent.apply {
            stepsSummary.setText(data.textResId)
            // A non-null angle shows the arrow and summary. Null hides both and clears the
            // drawable; among the three show methods, only showNoAverage passes null.
            data.rotationAngle?.let { angle ->
                stepsSummaryIcon.setImageResource(R.drawable.icn_scenes_generic_1)
                stepsSummaryIcon.rotation = angle
                // The arrow falls back to grey when no arrow color was given.
                stepsSummaryIcon.setTint(data.arrowColorResId ?: R.color.gray_40)
                stepsSummaryIcon.visibility = View.VISIBLE
                stepsSummary.visibility = View.VISIBLE
            } ?: run {
                stepsSummaryIcon.visibility = View.GONE
                stepsSummary.visibility = View.GONE
                stepsSummaryIcon.setImageDrawable(null)
            }

            // The displayed number uses the default locale's grouping, so 12345 steps may appear
            // as 12,345.
            stepsView.bindModel(
                AmbientProgressBarModel(
                    currentValue = data.steps,
                    maxValue = data.dailyAverage,
                    iconColorResId = data.iconColorResId,
                    formattedValue = NumberFormat.getInstance().format(data.steps)
                )
            )
        }

        // Rebuilt on every update from the step count and the same text resource as the summary,
        // even when the summary itself is hidden.
        ambientGartaNiaCardBinding.root.contentDescription = getString(R.string.ambient_steps_card_description, data.steps, context.getText(data.textResId))
    }

    override fun showStepsContent() {
        // Only the steps view is toggled, not the whole steps block, so the summary row keeps the
        // visibility set by updateStepsView.
        ambientGartaNiaCardBinding.stepsContent.stepsView.visibility = View.VISIBLE
        ambientGartaNiaCardBinding.permissionNeededContent.root.visibility = View.GONE
    }

    override fun showPermissionNeededContent() {
        ambientGartaNiaCardBinding.stepsContent.stepsView.visibility = View.GONE
        ambientGartaNiaCardBinding.permissionNeededContent.root.visibility = View.VISIBLE
    }

    override fun goToAmbientSettings() {
        startNewFragment(AmbientSettingsFragment(), true)
    }

    override fun doRefreshCard() {
        super.doRefreshCard()
        // After the base refresh, the presenter runs its permission check and steps update again.
        presenter.doRefreshCalled()
    }

    override fun getContentLayoutResource(): Int {
        return R.layout.ambient_care_receiver_card
    }

    override fun shouldRefreshCard(): Boolean {
        return true
    }

    override fun shouldShowHeaderArrow(): Boolean {
        return false
    }

    override fun usesCardOverlay(): Boolean {
        return false
    }

    /**
     * dailyAverage defaults to steps, so callers that omit it get a full bar. rotationAngle and
     * arrowColorResId default to null, which hides the arrow.
     */
    private data class UpdateStepsViewData(
        val steps: Int,
        val dailyAverage: Int = steps,
        val textResId: Int,
        val iconColorResId: Int,
        val rotationAngle: Float? = null,
        val arrowColorResId: Int? = null
    )
}
