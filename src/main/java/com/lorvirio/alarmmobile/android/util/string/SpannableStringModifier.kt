/*
 * Builds styled text from a string resource with one value inserted, coloring the first
 * value.length characters with a color resource and enlarging them to the
 * text_size_extra_extra_large dimension. The single method does all the work, and the companion
 * object is empty.
 */
package com.lorvirio.alarmmobile.android.util.string

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.lorvirio.alarmmobile.android.R

class SpannableStringModifier {
    /**
     * The spans cover characters 0 until value.length, so they fall on the value only when the
     * resource places it first. For example, value "72" with a resource of "%1$s°F" gives "72°F",
     * with only "72" colored and enlarged.
     */
    fun buildSpannableWithValueAndUnit(
        context: Context,
        value: String,
        @ColorRes color: Int,
        @StringRes formattedString: Int
    ): SpannableString {
        // create string with value from string resource
        val spannableValueText = SpannableString(context.getString(formattedString, value))

        // change value's span to be colored
        spannableValueText.setSpan(
            ForegroundColorSpan(context.getColor(color)),
            0,  // start
            value.length,  // end
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // change value's span to be larger
        spannableValueText.setSpan(
            AbsoluteSizeSpan(
                context.resources.getDimension(R.dimen.text_size_extra_extra_large).toInt()
            ),
            0,  // start
            value.length,  // end
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableValueText
    }

    companion object
}
