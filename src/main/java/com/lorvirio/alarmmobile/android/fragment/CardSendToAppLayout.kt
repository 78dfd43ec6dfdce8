/*
 * Defines a dashboard card that has only a header. It shows a fixed icon, binds no content, and
 * turns off collapsing, the expand control, the footer and the badge. Clicking the header, which
 * is always clickable, records a click event under the card's analytics feature and then asks the
 * navigator to open a URL.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import android.annotation.SuppressLint
import android.view.View
import analytics.AnalyticsCategory
import dashboard5.DashboardCard as DashboardFragmentHost
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import analytics.AnalyticsTracker
import resources.DrawableResources
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import navigation.Navigator

@SuppressLint("ViewConstructor")
class CardSendToAppLayout(
	activity: BaseAlarmFragmentActivity,
	dashboardFragmentHost: DashboardFragmentHost,
	alarmApplication: AlarmApplication,
	dashboardCard: DashboardCard
) : AlarmCardLayout<DashboardCard>(activity, dashboardFragmentHost, alarmApplication, dashboardCard) {

	/**
	 * Created once per card and handed out by getOnMainHeaderClicked. The analytics event is
	 * tracked before navigation starts.
	 */
	private val mainHeaderClickListener = View.OnClickListener {
		AnalyticsTracker.trackEvent(featureForAnalytics, AnalyticsCategory.CLICKS, "Header Click")
		Navigator.openUrl(context, "")
	}

	override fun getCardIcon(): Int = DrawableResources.icn_back_to_app

	override fun getContentLayoutResource() = -1

	/**
	 * Both content hooks are empty because the card shows nothing below its header.
	 */
	override fun bindContent(content: View) {
		//no layout yet needed
	}

	override fun onContentBound() {
		//no layout yet needed
	}

	/**
	 * Uses the current text color of the bound icon text view. It falls back to the base class
	 * color when there is no binding or no icon view.
	 */
	override fun getCardIconColor() = binding?.iconTextView?.currentTextColor ?: super.getCardIconColor()
	override fun getOnMainHeaderClicked() = mainHeaderClickListener

	override fun isCollapsible() = false

	override fun showsExpandControl() = false

	override fun showsFooter() = false

	override fun showsBadge() = false

	override fun isHeaderClickable(frag: AlarmFragment?) = true

	override fun hasHeaderIcon() = true
}
