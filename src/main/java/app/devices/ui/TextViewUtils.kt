package app.devices.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import java.util.Locale

import kotlin.math.max

import app.resources2.ColorResources
import app.util2.DateTimeUtils

@StabilityInferred(parameters = 1)
object TextViewUtils{

    /**
     * Formats epoch milliseconds in DateTimeUtils.defaultTimeZone, not the device zone. A new
     * SimpleDateFormat is built on each call because that class is not thread-safe.
     */
    @JvmStatic
    fun formatDate(streamDateAsLong: Long, locale: Locale, dateFormat: String = "yyyy-MM-dd HH:mm:ss" ): String{
        val date = java.text.SimpleDateFormat(dateFormat, locale).apply {
            timeZone = DateTimeUtils.defaultTimeZone()
        }
        return date.format(streamDateAsLong)
    }

    @JvmStatic
    fun styleOverlayText(view: TextView, frameHeight: Int) {
        // For frameHeight 720: height 46, margin 15, text size 11.5. For frameHeight 200, 13 is
        // raised to the floor of 18.
        val textHeight = max((frameHeight * .065).toInt(),
            18 /* 18 is the minimum allowed height */)
        val textMargin  = (frameHeight * .022).toInt()

        view.apply {

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(textMargin, textMargin, 0, 0)
            }
            /*
             * display overlay text at 6.5% of the height of live video,
             * 2.2% margin from top-left, center text, and text to be 25% of the TextView's height
             */
            gravity = Gravity.CENTER
            height = textHeight
            // Text size, height, margins and padding are all in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (textHeight * .25).toFloat())
            letterSpacing = .1f
            setTextColor(Color.WHITE)
            setBackgroundResource(ColorResources.live_video_on_screen_display_background_color)

            setPadding(5, 0, 5, 0)
        }
    }
}
