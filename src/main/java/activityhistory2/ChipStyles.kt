/*
 * Gives a chip drawable a background color that changes with its checked state.
 */
package activityhistory2

import android.content.Context
import android.content.res.ColorStateList
import app.res.ColorRes
import compat.ContextColors
import com.google.android.material.chip.ChipDrawable

/**
 * Uses [colorRes] when checked and the surface background when enabled.
 */
fun ChipDrawable.applyCheckedColorStateList(context: Context, colorRes: Int) {
  // State sets are matched in order and the first match wins, so a checked chip, which is also
  // enabled, takes the checked color rather than the surface color.
  setChipBackgroundColor(
      ColorStateList(
          arrayOf(
              intArrayOf(
                  android.R.attr.state_checked
              ),
              intArrayOf(
                  android.R.attr.state_enabled
              )
          ),
          intArrayOf(
              colorRes,
              ContextColors.getColor(context, ColorRes.background_surface)
          )
      )
  )
}
