package app.util4

import android.widget.ImageView

/** Tints the view's drawable with a colour int, as ColorUtils.setDrawableTint does. */
fun ImageView.setDrawableTint(tintColor: Int) = ColorUtils.setDrawableTint(this, tintColor)
