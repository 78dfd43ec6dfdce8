/*
 * Renders an engine on/off indicator made of a tinted power icon, the status label and, when a
 * date is given, the recording time formatted in the supplied time zone. Screen readers get one
 * combined description instead of the visible pieces. That description is built from the status
 * and a spoken date and time produced by the private Date extension below. Both the visible and
 * spoken forms branch on whether the date falls today.
 */
package app.cars.ui

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.commonui.theme.AppTheme
import app.formatting.CarDateTimeFormatter
import app.formatting.ShortDateFormatter
import app.formatting.TalkBackTimeSpanner
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import java.util.Date
import java.util.TimeZone

@Composable
fun CarEngineStatusIndicator(
  engineOn: Boolean,
  timeZone: TimeZone,
  modifier: Modifier = Modifier,
  date: Date? = null
) {
  // One string chosen by engineOn is reused for the visible label and inside both accessibility
  // messages.
  val engineStatus = stringResource(
    if (engineOn) {
      StringResources.car_detail_engine_on
    } else {
      StringResources.car_detail_engine_off
    }
  )
  // With no date this stays empty, which later skips the second Text.
  val dateTime = date?.let { CarDateTimeFormatter.formatCarDateTime(LocalContext.current, it.time, timeZone) } ?: ""
  // A null date is read as the bare status; otherwise the status is wrapped in a "recorded today"
  // or "recorded on" template.
  val contentDescription = when (date) {
    null -> engineStatus
    else -> {
      val messageId = if (DateUtils.isToday(date.time)) {
        StringResources.car_accessibility_recorded_today
      } else {
        StringResources.car_accessibility_recorded_on
      }
      stringResource(
        messageId,
        engineStatus,
        date.getEngineDateTime(
          DateTimeUtils.formatDateTimeMillis(
            date.time,
            false,
            DateUtils2.is24HourFormat(LocalContext.current),
            timeZone
          ),
          timeZone
        )
      )
    }
  }
  Column(
    modifier = modifier
      .fillMaxWidth()
      .clearAndSetSemantics { this.contentDescription = contentDescription },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      painter = painterResource(DrawableResources.icn_power),
      contentDescription = null,
      tint = colorResource(
        if (engineOn) {
          ColorResources.car_engine_on
        } else {
          ColorResources.car_engine_off
        }
      ),
      modifier = Modifier
        .size(dimensionResource(DimenResources.car_icon_size))
    )
    Text(
      text = engineStatus,
      color = colorResource(ColorRes.text_primary),
      style = AppTheme.primaryTextStyle
    )
    // A null date leaves only the icon and status visible.
    if (dateTime.isNotEmpty()) {
      Text(
        text = dateTime.uppercase(),
        modifier = Modifier
          .padding(top = dimensionResource(DimenRes.simple_dimen_4)),
        color = colorResource(ColorRes.text_primary),
        style = AppTheme.secondaryTextStyle
      )
    }
  }
}

/**
 * Combines the short date (left empty for today) with the spoken form of [formattedTime].
 */
@Composable
private fun Date.getEngineDateTime(
  formattedTime: String,
  zone: TimeZone
): String {
  val context = LocalContext.current
  // The car_date_time template receives the short date first and the spoken time second.
  return stringResource(
    StringResources.car_date_time,
    if (DateUtils.isToday(this.time)) {
      ""
    } else {
      ShortDateFormatter.formatShortDate(
        context = context,
        time = this.time,
        timeZone = zone
      )
    },
    TalkBackTimeSpanner.spanTimeToSpeech(
      context = context,
      timeUtc = this,
      timeToDisplay = formattedTime,
      timeZone = zone
    )
  )
}
