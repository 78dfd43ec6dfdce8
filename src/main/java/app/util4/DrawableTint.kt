package app.util4

import android.widget.ImageView

/** ColorUtils.setDrawableTint on the receiver, in the extension form that the view holders call. */
fun ImageView.setDrawableTint(tintColor: Int) = ColorUtils.setDrawableTint(this, tintColor)
