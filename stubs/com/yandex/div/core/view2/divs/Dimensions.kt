// Stand-in for com.yandex.div.core.view2.divs.dpToPx (DivKit, which no registry serves).
package com.yandex.div.core.view2.divs

import android.util.DisplayMetrics
import android.util.TypedValue

fun dpToPx(dp: Float, metrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
