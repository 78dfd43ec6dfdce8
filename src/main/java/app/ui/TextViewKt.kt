/*
 * Resolves a color resource through ContextColors with this view's context, then applies it.
 */
package app.ui

import android.widget.TextView
import androidx.annotation.ColorRes
import compat.ContextColors

fun TextView.setTextColorRes(@ColorRes colorResId: Int) {
    setTextColor(ContextColors.getColor(context, colorResId))
}
