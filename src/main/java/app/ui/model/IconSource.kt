/*
 * Lets a model carry either no icon or a drawable resource id.
 */
package app.ui.model

import androidx.annotation.DrawableRes

sealed class IconSource {
    object NoIcon : IconSource()
    class ResourceIcon(@DrawableRes val resourceId: Int) : IconSource()
}
