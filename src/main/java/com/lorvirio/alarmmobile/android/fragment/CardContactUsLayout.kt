/*
 * Renders the contact-us dashboard card. init binds the card_contact_us view, shouldRefreshCard
 * compares the cached ContactUsResponse with the last one seen, and doRefreshCard fills in the
 * text, logo and click action. shouldRefreshCard must run first, because it is the only place that
 * stores mLastResponse, which doRefreshCard reads.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.graphics.BitmapFactory
import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.databinding.CardContactUsBinding
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.util.setTint
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.ContactUsResponse

class CardContactUsLayout(
    mainActivity: MainActivity,
    alarmApplication: AlarmApplication,
    dashboardCard: ContactUsDashboardCard
) :
    AlarmCardLayout<ContactUsDashboardCard>(mainActivity, alarmApplication, dashboardCard) {

    private var viewBinding: CardContactUsBinding? = null
    /**
     * Last cached response seen by shouldRefreshCard; it is cleared in init so that a rebound view
     * refreshes again.
     */
    private var mLastResponse: ContactUsResponse? = null

    override fun init(content: View) {
        mLastResponse = null
        viewBinding = CardContactUsBinding.bind(content)
    }

    /**
     * Returns true on the first non-null cached response, and afterwards only when the new one is
     * not equal to the stored one. A null cache returns false and keeps the stored response.
     * Example: A, then an equal A, gives true then false; a later B gives true.
     */
    override fun shouldRefreshCard(): Boolean {
        val response: ContactUsResponse? = getCachedResponse(ContactUsResponse::class.java)
        var refresh = false

        if (response != null) {
            if (mLastResponse == null) {
                refresh = true
                mLastResponse = response
            } else {
                refresh = mLastResponse != response
                mLastResponse = response
            }
        }
        return refresh

    }

    override fun doRefreshCard() {
        viewBinding?.run {
            mLastResponse?.run {
                // A null or empty contactUsText falls back to the default card string.
                cardContactUsText.text = if (this.contactUsText.isNullOrEmpty()) getString(R.string.contact_us_text_on_card) else this.contactUsText
            }
            // The branded login logo is decoded only in light theme. In dark theme, or when there
            // are no logo bytes, the logo is tinted gray_80 instead.
            if (!Utils.isDarkThemeActive(resources)) {
                val logoBytes: ByteArray? = mAlarmApplication.brandingManager.loginLogo
                if (logoBytes != null) {
                    val bitMap =
                        BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.size)
                    logoContactUs.setImageBitmap(bitMap)
                } else {
                    logoContactUs.setTint(R.color.gray_80)
                }
            } else {
                logoContactUs.setTint(R.color.gray_80)
            }
            // load support web view on click of the card
            parentContactusLayout.setOnClickListener {
                // The listener is set again on every refresh, replacing the previous one.
                startNewFragment(
                    EmberWebViewFragment.newInstance(
                        WebViewItemEnum.getSupportWebView(),
                        R.string.menu_support
                    ), true
                )
            }
        }
    }

    override fun getContentLayoutResource(): Int = R.layout.card_contact_us

    override fun usesCardOverlay(): Boolean = false
}
