/*
 * Base for dashboard cards that show one header row of text instead of data. bindContent captures
 * the root container and an inflater and forgets the last response. refreshContent rebuilds the
 * header row from card_add_cards_item, using the subclass's text id and glyph choice. hasData
 * compares the cached card-settings response with the last one seen, so the card reports new data
 * only when that response changes. bindContent has to run before refreshContent; until then the
 * inflater is null and no header row is built.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.dashboard.card.DashboardCard
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.ViewIds

@StabilityInferred(parameters = 0)
abstract class CardNoCardsLayout(
  activity: BaseAlarmFragmentActivity,
  dashboardHost: DashboardHost,
  alarmApplication: AlarmAppContract,
  dashboardCard: DashboardCard,
): AlarmCardLayout<DashboardCard>(activity,
                             dashboardHost, alarmApplication, dashboardCard) {
  /**
   * Last settings response seen by hasData, compared by equality. It is null until the first
   * cached response arrives and is reset on each bind.
   */
  protected var lastResponse: GetDashboardCardSettingsResponse? = null

  protected var inflater: LayoutInflater? = null

  protected var root: LinearLayout? = null

  @get:StringRes
  protected abstract val cardDescriptionTextId: Int

  override fun shouldShowProgressBar(): Boolean = false

  override fun usesLayoutHost(): Boolean = false

  override fun bindContent(content: View) {
    root = content.findViewById(ViewIds.card_no_cards_root)
    inflater = LayoutInflater.from(context)
    // Clearing it here makes the first hasData after a bind report data whenever a cached response
    // exists.
    lastResponse = null
  }

  override fun refreshContent() {
    // Both containers are emptied first, so repeated refreshes replace the header row instead of
    // stacking copies.
    mainHeaderLayer?.removeAllViews()
    root?.removeAllViews()

    inflater?.also {
      // The row is inflated without attaching so it can be added explicitly below, after the glyph
      // is configured.
      val view = it.inflate(LayoutIds.card_add_cards_item, mainHeaderLayer, false)
      val glyph = view.findViewById<ImageView>(ViewIds.card_icon)
      if (isGlyphTinted) {
        val color = alarmApplication.accountInfo.getAccentColor(context)
        setGlyphTintColor(glyph, color)
      } else {
        glyph.visibility = View.GONE
      }

      mainHeaderLayer?.addView(view)
      // The header's existing layout params object is changed in place so its height wraps the
      // inflated row.
      var params = mainHeaderLayer?.layoutParams
      params?.height = LinearLayout.LayoutParams.WRAP_CONTENT
      val textView = view.findViewById<TextView>(ViewIds.card_text)
      textView.text = resources.getString(cardDescriptionTextId)
      textView.setTextColor(getColorCompat(ColorResources.header_text_color))
    }

    // The timestamp is recorded on every refresh, even when no inflater is set and nothing was
    // built.
    DashboardTimer.recordTimestamp()
  }

  override fun hasData(): Boolean {
    // A missing cached response leaves the last known one in place
    val newResponse = getCachedResponse(GetDashboardCardSettingsResponse::class.java) ?: return false
    // Example: the first cached response after a bind gives true. The same response again gives
    // false, and an unequal one gives true.
    val data = if (lastResponse == null) {
      true
    } else {
      lastResponse != newResponse
    }

    lastResponse = newResponse
    return data
  }

  /**
   * Default true: the glyph is tinted with the account accent colour. Subclasses return false to
   * hide it.
   */
  protected open val isGlyphTinted: Boolean
    get() = true
}
