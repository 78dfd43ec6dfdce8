/*
 * Shows a no-cards dashboard message asking the user to contact their service provider, without a
 * glyph. It reuses CardNoCardsLayout for inflating, refreshing and change detection, and only
 * supplies the layout, text, metric id and glyph choice. It also changes how fragments open from
 * the card while dark theme is active.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

import contactsupport.ContactSupportMetric
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.DarkThemeState

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardNoCardsContactSupportLayout(
  activity: BaseAlarmFragmentActivity,
  dashboardHost: DashboardHost,
  alarmApplication: AlarmAppContract,
  dashboardCard: DashboardCard
) : CardNoCardsLayout(activity, dashboardHost, alarmApplication, dashboardCard) {
  private val contentLayoutResource = LayoutIds.card_no_cards_layout
  override val metricId = ContactSupportMetric.metricId()

  override val cardDescriptionTextId: Int
    get() = StringResources.card_contact_service_provider

  override fun getContentLayoutResource(): Int = contentLayoutResource

  /**
   * When dark theme is active, the fragment is shown through the back-stack controller's menu
   * anchored on nav_more, and addToBackStack is ignored. Otherwise the base behaviour applies.
   */
  override fun openFragmentFromCard(fragment: AlarmFragment, addToBackStack: Boolean) {
    if (DarkThemeState.isDarkThemeActive()) {
      backStackController.showMenu(fragment, ViewIds.nav_more)
    } else {
      super.openFragmentFromCard(fragment, addToBackStack)
    }
  }

  /**
   * Returning false makes the base refreshContent hide the card icon instead of tinting it with
   * the account accent colour.
   */
  override val isGlyphTinted: Boolean
    get() = false
}
