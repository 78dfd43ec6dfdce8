/*
 * A dashboard card whose content is driven by a presenter. The presenter decides the state and
 * calls back into showLoading, showContent, showPolling, showNoData or showActionSheet, which only
 * update the bound views. Tapping the card body asks the presenter to update the arming
 * permission, and tapping the header opens the full fragment. The action sheet opens as a dialog
 * with request code 19241. The presenter is disabled while it is up, and onActivityResult enables
 * it again and turns the returned code into a presenter request.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.core2.AlarmAppContract
import arming.ui.ArmingMode
import arming.ui.ResultScreen
import cyvolin.card.CyvoLinDashboardCard
import cameraarmingmetrics.CyvoLinType
import armingmodel.CardCyvoLinModel
import com.lorvirio.alarmmobile.android.feature.cyvolin.actionsheet.CyvoLinActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.cyvolin.presenter.CardCyvoLinPresenter
import com.lorvirio.alarmmobile.android.feature.cyvolin.presenter.CardCyvoLinPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.ArmingViewState
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CyvoLinFragment
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CardCyvoLinView
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import app.ambient.data.SystemGroupStoreDelegate
import app.water.text.HeaderSpanFormatter
import app.animation.resize.ViewFader
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.asString
import app.ui.binding2.AlarmStatusBinding

@SuppressLint("ViewConstructor")
class CardCyvoLinLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CyvoLinDashboardCard
) :
    AlarmMvpCardLayout<
        CardCyvoLinModel, CardCyvoLinView, CardCyvoLinPresenter,
        CyvoLinDashboardCard
        >(
        activity, dashboardHost, alarmApplication, dashboardCard
    ),
    CardCyvoLinView {

    override fun getContentLayoutResource(): Int = LayoutIds.card_camera_arming_layout

    private lateinit var binding: AlarmStatusBinding

    override val metricId: String = CyvoLinType.metricId()

    // Built on first access, so the formatter is only created once a header is actually formatted.
    private val textHelperLazy = lazy { HeaderSpanFormatter(context) }
    private val textHelper: HeaderSpanFormatter
        get() = textHelperLazy.value

    // Set in bindContent. showContent, showNoData and showPolling all use it, so none of them may
    // run before binding.
    private lateinit var pulseAnimation: ViewFader

    override fun bindContent(content: View) {
        binding = AlarmStatusBinding.bind(content)
        binding.container.setOnClickListener { onArmClicked() }
        // showLoading runs before pulseAnimation is created, which works because it only changes
        // visibility.
        showLoading()
        pulseAnimation = ViewFader(binding.cyvoLinContent)
    }

    override fun createPresenter(): CardCyvoLinPresenterImpl {
        return CardCyvoLinPresenterImpl(alarmApplication)
    }

    override fun showLoading() {
        binding.loadingBar.visibility = View.VISIBLE
        binding.cyvoLinContent.visibility = View.GONE
    }

    // Stops any pulse left over from polling before swapping the loading bar for the content and
    // colouring the header and icon from the state's status.
    override fun showContent(state: ArmingViewState.Content) {
        stopPulseAnimation()
        binding.loadingBar.visibility = View.GONE
        binding.cyvoLinContent.visibility = View.VISIBLE

        binding.numAlarmsHeader.text = textHelper.formatHeader(
            state.headerText.asString(context),
            state.status.statusColor
        )

        binding.statusIcon.run {
            setImageDrawable(getDrawableCompat(state.status.drawableRes))
            setColorFilter(getColorCompat(state.status.statusColor))
        }

        // Hide the schedule text.
        binding.alarmScheduleText.visibility = View.GONE
    }

    // Only stops the pulse and shows a short toast; the views keep whatever they last displayed.
    override fun showNoData() {
        stopPulseAnimation()
        Toast.makeText(context, StringResources.camera_arming_error, Toast.LENGTH_SHORT).show()
    }

    override fun showPolling(state: ArmingViewState.Polling) {
        binding.loadingBar.visibility = View.GONE
        binding.cyvoLinContent.visibility = View.VISIBLE
        binding.statusIcon.run {
            setImageDrawable(getDrawableCompat(state.icon))
            setColorFilter(getColorCompat(state.statusColor))
        }

        binding.numAlarmsHeader.text = textHelper.formatHeader(
            state.headerText.asString(context), state.statusColor
        )

        // Unlike showContent, this leaves the pulse running after it returns, until showContent or
        // showNoData stops it.
        pulseAnimation.stopAnimations(false)
        pulseAnimation.startAnimations()
    }

    override fun showActionSheet(actionSheetState: ArmingMode) {
        presenter.disable()
        showDialog(
            ResultScreen(alarmApplication, listenerTag, 19241)
                .createDialog(
                    CyvoLinActionSheetPresenter(
                        alarmApplication,
                        SystemGroupStoreDelegate(),
                        requestManager,
                        actionSheetState
                    )
                )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // The presenter is enabled again for any result, before the base class handles it and
        // before the request code is checked.
        presenter.enable()

        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 19241) {
            // 19100 resumes schedules. Codes from 19200 to 20640 send disarm all with the code
            // minus 19200, so 19203 passes 3. Any other code does nothing.
            when (resultCode) {
                19100 -> presenter.sendResumeSchedulesRequest()
                in 19200 until 20641 ->
                    presenter.sendDisarmAllRequest(
                        resultCode - 19200
                    )
            }
        }
    }

    override fun shouldShowProgressBar() = false

    override fun onBeforeContentInit() {
        mainHeaderLayer?.setOnClickListener { onHeaderClicked() }
    }

    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun hasData(): Boolean {
        // Whether the card has data depends only on the presenter's enabled state, the same state
        // that showActionSheet disables and onActivityResult enables.
        return presenter.isEnabled()
    }

    private fun onHeaderClicked() {
        openFragment(CyvoLinFragment.newInstance(), true)
    }

    private fun onArmClicked() {
        presenter.updateArmingPermission()
    }

    private fun stopPulseAnimation() {
        pulseAnimation.stopAnimations(false)
    }

    companion object
}
