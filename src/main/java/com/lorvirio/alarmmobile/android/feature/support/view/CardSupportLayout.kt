/*
 * Renders the support card on the dashboard and implements the view contract that its presenter
 * calls. bindContent wires the logo, schedule-button and phone-number taps to the presenter, and
 * the presenter sets logo, button and phone-row state back through this layout. Navigation opens a
 * web-view fragment from the card, and dialing hands a tel URI to the system dialer.
 * refreshContent and hasData both delegate to the presenter, with hasData reporting whether the
 * cached support response changed.
 */
package com.lorvirio.alarmmobile.android.feature.support.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.view.View

import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.res.ColorRes
import app.screen2.ScreenId
import app.util2.getSupportType
import app.util4.Logger2 as Logger
import app.ui.UiModeHelper
import app.ui.tintDrawableFromResource
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2 as SessionManager
import app.core2.AlarmAppContract
import branding.BrandingDelegate

import com.lorvirio.alarmmobile.android.feature.support.presenter.CardSupportPresenter
import com.lorvirio.alarmmobile.android.feature.support.presenter.CardSupportPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import app.controller.LoginCommandHandler

import app.ui.binding2.PhoneScheduleBinding

import dashboard5.DashboardCard

import metrics.CardSupportData

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor")
class CardSupportLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: SupportDashboardCard
) : AlarmMvpCardLayout<LoginCommandHandler, CardSupportView, CardSupportPresenter, SupportDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
), CardSupportView {
    override fun getContentLayoutResource(): Int = LayoutIds.card_support

    override val metricId: String get() =  CardSupportData.METRIC_ID

    private lateinit var binding: PhoneScheduleBinding

    /**
     * This must run before any setter below, because binding is lateinit and every setter touches
     * it.
     */
    override fun bindContent(content: View) {
        binding = PhoneScheduleBinding.bind(content)

        binding.logo.setOnClickListener {
            presenter.onHelpClicked()
        }

        binding.scheduleButton.setOnClickListener {
            presenter.onScheduleServiceClicked()
        }
        binding.phoneNumber.setOnClickListener {
            presenter.onPhoneClicked()
        }
    }

    /**
     * Each presenter created here gets its own new store delegate, session manager and branding
     * delegate.
     */
    override fun createPresenter(): CardSupportPresenter {
        return CardSupportPresenterImpl(alarmApplication,
            SystemGroupStoreDelegate(), SessionManager(), BrandingDelegate())
    }

    override fun setPhoneVisible(show: Boolean) {
        binding.phoneIcon.visibility = if (show) View.VISIBLE else View.GONE
        binding.phoneNumber.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setContactUsPhoneNumber(phoneNumber: String) {
        // The number is formatted for the default locale's country code. When formatNumber returns
        // null for input it cannot format, the raw string is shown.
        binding.phoneNumber.text = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country)
            ?: phoneNumber
    }

    override fun setLogoImage(lightModeLogo: ByteArray?, darkModeLogo: ByteArray?) {
        // The bytes are decoded on the IO dispatcher and the view is updated back on Main. A new
        // scope is created on each call.
        CoroutineScope(Dispatchers.Main).launch {
            val logoBitmap = withContext(Dispatchers.IO) {
                // Decode the logo that matches the current dark/light mode, if there is one
                if (UiModeHelper.isResourcesInDarkMode(resources) && darkModeLogo != null) {
                    BitmapFactory.decodeByteArray(darkModeLogo, 0, darkModeLogo.size)
                } else if (!UiModeHelper.isResourcesInDarkMode(resources) && lightModeLogo != null) {
                    BitmapFactory.decodeByteArray(lightModeLogo, 0, lightModeLogo.size)
                } else {
                    null
                }
            }
            // A null bitmap covers two cases: there is no logo for the current mode, or
            // BitmapFactory could not decode the bytes. In either case the chat icon, tinted gray,
            // is shown.
            if (logoBitmap != null) {
                binding.logo.setImageBitmap(logoBitmap)
            } else {
                binding.logo.setImageResource(DrawableResources.icn_action_chat)
                binding.logo.tintDrawableFromResource(ColorRes.gray_80)
            }
        }
    }

    /**
     * Visibility and enabled state are set independently, so the button can be visible but
     * disabled when only the scheduling gate passes.
     */
    override fun setScheduleButtonState(show: Boolean, enabled: Boolean) {
        binding.scheduleButton.visibility = if (show) View.VISIBLE else View.GONE
        binding.scheduleButton.isEnabled = enabled
    }

    override fun openScheduleService() {
        openFragmentFromCard(
            EmberWebViewFragment.newInstance(ScreenId.EMBER_SERVICE_REQUEST, StringResources.schedule_service),
            true
        )
    }

    /**
     * This re-runs the presenter's full load, including its timestamp recording.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.onReady()
    }

    override fun openSupportMenu() {
        openFragmentFromCard(
            EmberWebViewFragment.newInstance(
                getSupportType(),
                StringResources.menu_support
            ),
            true
        )
    }

    override fun shouldShowProgressBar(): Boolean {
        return false
    }

    /**
     * The presenter stores the latest response as a side effect, so repeated calls return true
     * only once per change.
     */
    override fun hasData(): Boolean {
        return presenter.hasDataChanged()
    }

    override fun callPhoneNumber(phoneNumber: String) {
        // This yields a tel: URI for the number under the default locale's country, or null when
        // the number cannot be converted.
        val uri = PhoneNumberUtils.formatNumberToRFC3966(phoneNumber, Locale.getDefault().country)

        if (uri == null) {
            Logger.logDebug("Invalid phone number format for launching dialer: $phoneNumber in locale ${Locale.getDefault().country}")
            return
        }

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }

    /**
     * Each read of this property creates a new listener instance.
     */
    override val onMainHeaderClicked: View.OnClickListener?
        get() = View.OnClickListener {
            presenter.onMainHeaderClicked()
        }
}
