package activityhistory2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A quick-filter summary row: an icon and a title string. The title resource identifies the row.
 */
data class IconTextModel(@DrawableRes val icon: Int, @StringRes val title: Int) {
    val id: Int
        get() = title
}
