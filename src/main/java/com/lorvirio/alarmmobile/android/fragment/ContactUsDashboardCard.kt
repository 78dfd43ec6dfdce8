/*
 * Defines the contact-us dashboard card. It is shown only when a ContactUsResponse is cached, it
 * renders through CardContactUsLayout, and launching it opens the support web view. The base
 * DashboardCard looks up the cached response by cardDataClass and hands it to cardHasData, so the
 * class set here and the type check there must stay in step.
 */
package com.lorvirio.alarmmobile.android.fragment


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.fragment.app.FragmentManager
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.permission.ContactUsPermissionsChecker
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.ContactUsResponse

class ContactUsDashboardCard : ReorderableCard() {
    override val cardTitleResource: Int get() = R.string.menu_contact_us

    override val cardTypeEnum: Int = 11

    override val cardDataClass: Class<out BaseMwsResponse> = ContactUsResponse::class.java

    override val containerId: Int get() = R.id.card_contact_us

    /**
     * A null or differently typed cached response gives false, which hides the card; the fields of
     * the response are never examined.
     */
    override fun <T : BaseMwsResponse> cardHasData(
        alarmApplication: AlarmApplication,
        response: T?,
    ): Boolean = response is ContactUsResponse

    override fun getPermissionsChecker(): PermissionsChecker = ContactUsPermissionsChecker()

    /**
     * Only the activity and application are used; the access manager and fragment manager are
     * ignored, and a new layout is built on each call.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager,
    ) = CardContactUsLayout(mainActivity, alarmApplication, this)

    override val tag: String? get() = CardContactUsLayout::class.java.canonicalName

    /**
     * Each call returns a new web view fragment, titled with R.string.menu_support rather than the
     * card title resource.
     */
    override fun getFragmentToLaunch(): AlarmFragment =
        EmberWebViewFragment.newInstance(WebViewItemEnum.getSupportWebView(), R.string.menu_support)

    override val cardTileIcon: Int = R.drawable.icn_feature_contact
    /**
     * A literal id, unlike containerId, which comes from R.id.
     */
    override val containerParentId: Int get() = 2097152016
}
